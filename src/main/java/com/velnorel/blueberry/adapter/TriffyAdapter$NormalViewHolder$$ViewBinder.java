/*
 * Binds the views of one TriffyAdapter.NormalViewHolder row to its fields through ButterKnife's
 * Finder, and clears them again. bind looks up 32 view ids in source, casts each view to the type
 * of its target field and stores it. unbind sets the same 32 fields back to null. The two methods
 * must stay paired, since a field set in bind but left out of unbind keeps its view reachable
 * after unbinding. The holder fields are assigned directly from this class, so they cannot be
 * private to NormalViewHolder.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

/**
 * T is bounded by NormalViewHolder so that bind and unbind can reach its fields on any subclass
 * passed in.
 */
public class TriffyAdapter$NormalViewHolder$$ViewBinder<T extends TriffyAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an IllegalStateException naming the quoted field when the id is not
   * found in source, and castView does the same when the view does not fit the field's type.
   * Fields are assigned one at a time, so a failure part way leaves the earlier fields set and the
   * later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView uses it before the next find overwrites
    // it.
    View view;
    // Product and order summary views of the row.
    view = finder.findRequiredView(source, R.id.text_supply, "field 'textSupply'");
    target.textSupply = finder.castView(view, R.id.text_supply, "field 'textSupply'");
    view = finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.img_product, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.text_product_detail, "field 'textProductDetail'");
    target.textProductDetail = finder.castView(view, R.id.text_product_detail, "field 'textProductDetail'");
    view = finder.findRequiredView(source, R.id.text_product_brand, "field 'textProductBrand'");
    target.textProductBrand = finder.castView(view, R.id.text_product_brand, "field 'textProductBrand'");
    view = finder.findRequiredView(source, R.id.text_product_price, "field 'textProductPrice'");
    target.textProductPrice = finder.castView(view, R.id.text_product_price, "field 'textProductPrice'");
    view = finder.findRequiredView(source, R.id.text_cancle_order, "field 'textCancleOrder'");
    target.textCancleOrder = finder.castView(view, R.id.text_cancle_order, "field 'textCancleOrder'");
    view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay'");
    target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_order_status_packup, "field 'textOrderStatusPackup'");
    target.textOrderStatusPackup = finder.castView(view, R.id.text_order_status_packup, "field 'textOrderStatusPackup'");
    // goodInfo, then the water section and its list; the layout id recyler_water is looked up
    // under that spelling, while the field and the error text use recyclerWater.
    view = finder.findRequiredView(source, R.id.good_info, "field 'goodInfo'");
    target.goodInfo = finder.castView(view, R.id.good_info, "field 'goodInfo'");
    view = finder.findRequiredView(source, R.id.rel_order_water, "field 'relOrderWater'");
    target.relOrderWater = finder.castView(view, R.id.rel_order_water, "field 'relOrderWater'");
    view = finder.findRequiredView(source, R.id.recyler_water, "field 'recyclerWater'");
    target.recyclerWater = finder.castView(view, R.id.recyler_water, "field 'recyclerWater'");
    // Eight ll containers, bound in the same order as the eight time views that follow.
    view = finder.findRequiredView(source, R.id.ll_status_order, "field 'llStatusOrder'");
    target.llStatusOrder = finder.castView(view, R.id.ll_status_order, "field 'llStatusOrder'");
    view = finder.findRequiredView(source, R.id.ll_status_cancel_order, "field 'llStatusCancelOrder'");
    target.llStatusCancelOrder = finder.castView(view, R.id.ll_status_cancel_order, "field 'llStatusCancelOrder'");
    view = finder.findRequiredView(source, R.id.ll_tiffy_done, "field 'llTiffyDone'");
    target.llTiffyDone = finder.castView(view, R.id.ll_tiffy_done, "field 'llTiffyDone'");
    view = finder.findRequiredView(source, R.id.ll_watting_third, "field 'llWattingThird'");
    target.llWattingThird = finder.castView(view, R.id.ll_watting_third, "field 'llWattingThird'");
    view = finder.findRequiredView(source, R.id.ll_status_payed, "field 'llStatusPayed'");
    target.llStatusPayed = finder.castView(view, R.id.ll_status_payed, "field 'llStatusPayed'");
    view = finder.findRequiredView(source, R.id.ll_paying_tiffy, "field 'llpayingTiffy'");
    target.llpayingTiffy = finder.castView(view, R.id.ll_paying_tiffy, "field 'llpayingTiffy'");
    view = finder.findRequiredView(source, R.id.ll_balance_money, "field 'llBalanceMoney'");
    target.llBalanceMoney = finder.castView(view, R.id.ll_balance_money, "field 'llBalanceMoney'");
    view = finder.findRequiredView(source, R.id.ll_status_order_sing, "field 'llStatusOrderSing'");
    target.llStatusOrderSing = finder.castView(view, R.id.ll_status_order_sing, "field 'llStatusOrderSing'");
    // The eight time views.
    view = finder.findRequiredView(source, R.id.status_order_time, "field 'statusOrderTime'");
    target.statusOrderTime = finder.castView(view, R.id.status_order_time, "field 'statusOrderTime'");
    view = finder.findRequiredView(source, R.id.status_cancel_time, "field 'statusCancelTime'");
    target.statusCancelTime = finder.castView(view, R.id.status_cancel_time, "field 'statusCancelTime'");
    view = finder.findRequiredView(source, R.id.status_tiffy_done_time, "field 'statusTiffyDoneTime'");
    target.statusTiffyDoneTime = finder.castView(view, R.id.status_tiffy_done_time, "field 'statusTiffyDoneTime'");
    view = finder.findRequiredView(source, R.id.status_watting_third_time, "field 'statusWattingThirdTime'");
    target.statusWattingThirdTime = finder.castView(view, R.id.status_watting_third_time, "field 'statusWattingThirdTime'");
    view = finder.findRequiredView(source, R.id.status_payed_time, "field 'statusPayedTime'");
    target.statusPayedTime = finder.castView(view, R.id.status_payed_time, "field 'statusPayedTime'");
    view = finder.findRequiredView(source, R.id.status_paying_tiffy_time, "field 'statusPayingTiffyTime'");
    target.statusPayingTiffyTime = finder.castView(view, R.id.status_paying_tiffy_time, "field 'statusPayingTiffyTime'");
    view = finder.findRequiredView(source, R.id.status_balance_time, "field 'statusBalanceTime'");
    target.statusBalanceTime = finder.castView(view, R.id.status_balance_time, "field 'statusBalanceTime'");
    view = finder.findRequiredView(source, R.id.status_order_sing_time, "field 'statusOrderSingTime'");
    target.statusOrderSingTime = finder.castView(view, R.id.status_order_sing_time, "field 'statusOrderSingTime'");
    // These two ids start with text_ while their fields start with status; an error message names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.text_order_balance, "field 'statusOrderBalance'");
    target.statusOrderBalance = finder.castView(view, R.id.text_order_balance, "field 'statusOrderBalance'");
    view = finder.findRequiredView(source, R.id.text_order_paying_tiffy, "field 'statusOrderPayingTiffy'");
    target.statusOrderPayingTiffy = finder.castView(view, R.id.text_order_paying_tiffy, "field 'statusOrderPayingTiffy'");
  }

  /**
   * Nulls every field that bind sets, in the same order, so the holder no longer references the
   * row's views. Listeners and the views themselves are left alone. It also works on a target that
   * bind left half filled, since assigning null cannot fail.
   */
  @Override
  public void unbind(T target) {
    target.textSupply = null;
    target.imgProduct = null;
    target.textProductDetail = null;
    target.textProductBrand = null;
    target.textProductPrice = null;
    target.textCancleOrder = null;
    target.textPay = null;
    target.textTotalPrice = null;
    target.textCount = null;
    target.textOrderStatus = null;
    target.textOrderStatusPackup = null;
    target.goodInfo = null;
    target.relOrderWater = null;
    target.recyclerWater = null;
    target.llStatusOrder = null;
    target.llStatusCancelOrder = null;
    target.llTiffyDone = null;
    target.llWattingThird = null;
    target.llStatusPayed = null;
    target.llpayingTiffy = null;
    target.llBalanceMoney = null;
    target.llStatusOrderSing = null;
    target.statusOrderTime = null;
    target.statusCancelTime = null;
    target.statusTiffyDoneTime = null;
    target.statusWattingThirdTime = null;
    target.statusPayedTime = null;
    target.statusPayingTiffyTime = null;
    target.statusBalanceTime = null;
    target.statusOrderSingTime = null;
    target.statusOrderBalance = null;
    target.statusOrderPayingTiffy = null;
  }
}
