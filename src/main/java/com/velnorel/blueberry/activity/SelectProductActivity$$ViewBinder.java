/*
 * Connects SelectProductActivity's thirteen view fields to views by ID. It also routes clicks on
 * the size-chart text, the minus and plus buttons and the confirm button to selectProductClick,
 * which switches on the clicked view's ID. findRequiredView fails when any listed ID is missing
 * from the layout, so the layout must contain all thirteen views. unbind clears the fields again.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;

public class SelectProductActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.SelectProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The description names both the field and the method, so a missing-view error says which
    // binding required this view.
    view = finder.findRequiredView(source, R.id.text_secect_size, "field 'textSecectSize' and method 'selectProductClick'");
    target.textSecectSize = finder.castView(view, R.id.text_secect_size, "field 'textSecectSize'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive within the same
    // frame, so a fast double tap on plus or confirm counts once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // clickedView is the bound view itself, so its ID matches one of the four cases in
          // selectProductClick's switch.
          target.selectProductClick(clickedView);
        }
      });
    // Gets no click binding here; tag taps go through the listener that onCreate sets.
    view = finder.findRequiredView(source, R.id.zhy_flowlayout, "field 'zhyFlowlayout'");
    target.zhyFlowlayout = finder.castView(view, R.id.zhy_flowlayout, "field 'zhyFlowlayout'");
    view = finder.findRequiredView(source, R.id.img_btn_minus, "field 'imgBtnMinus' and method 'selectProductClick'");
    target.imgBtnMinus = finder.castView(view, R.id.img_btn_minus, "field 'imgBtnMinus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.selectProductClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_plus, "field 'imgBtnPlus' and method 'selectProductClick'");
    target.imgBtnPlus = finder.castView(view, R.id.img_btn_plus, "field 'imgBtnPlus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.selectProductClick(clickedView);
        }
      });
    // The confirm branch reads this field's text back as the quantity it sends on.
    view = finder.findRequiredView(source, R.id.text_product_num, "field 'textProductNum'");
    target.textProductNum = finder.castView(view, R.id.text_product_num, "field 'textProductNum'");
    view = finder.findRequiredView(source, R.id.text_the_size, "field 'textTheSize'");
    target.textTheSize = finder.castView(view, R.id.text_the_size, "field 'textTheSize'");
    view = finder.findRequiredView(source, R.id.text_the_num, "field 'textTheNum'");
    target.textTheNum = finder.castView(view, R.id.text_the_num, "field 'textTheNum'");
    view = finder.findRequiredView(source, R.id.btn_select_product_confirm, "field 'btnSelectProductConfirm' and method 'selectProductClick'");
    target.btnSelectProductConfirm = finder.castView(view, R.id.btn_select_product_confirm, "field 'btnSelectProductConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.selectProductClick(clickedView);
        }
      });
  }

  /**
   * Nulls all thirteen fields; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.textSupply = null;
    target.imgProduct = null;
    target.textProductDetail = null;
    target.textProductBrand = null;
    target.textProductPrice = null;
    target.textSecectSize = null;
    target.zhyFlowlayout = null;
    target.imgBtnMinus = null;
    target.imgBtnPlus = null;
    target.textProductNum = null;
    target.textTheSize = null;
    target.textTheNum = null;
    target.btnSelectProductConfirm = null;
  }
}
