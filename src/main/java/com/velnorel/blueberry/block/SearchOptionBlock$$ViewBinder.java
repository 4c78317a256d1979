/*
 * Wires the sixteen view fields of a SearchOptionBlock to views found under a given source, and
 * clears them again. bind looks up each id, casts the view to the field's declared type and
 * assigns it. unbind sets every one of those fields back to null. bind must run before the block
 * touches any field, and after unbind the fields hold null.
 */
package com.velnorel.blueberry.block;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class SearchOptionBlock$$ViewBinder<T extends SearchOptionBlock> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws an exception naming the field
   * when the id is absent under source. A layout missing any of these ids therefore stops binding
   * partway, with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'llCate'");
    // castView casts to the field's declared type, here LinearLayout. A view of another type under
    // this id fails at this step, with the same field description in the message.
    target.llCate = finder.castView(view, R.id.ll_cate, "field 'llCate'");
    view = finder.findRequiredView(source, R.id.ll_brand, "field 'llBrand'");
    target.llBrand = finder.castView(view, R.id.ll_brand, "field 'llBrand'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.rv_option, "field 'rvOption'");
    target.rvOption = finder.castView(view, R.id.rv_option, "field 'rvOption'");
    view = finder.findRequiredView(source, R.id.ll_view_option, "field 'llViewOption'");
    target.llViewOption = finder.castView(view, R.id.ll_view_option, "field 'llViewOption'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The layout id rangebar feeds the field rangeSeekBar; unlike the other pairs, the id and
    // field names differ.
    view = finder.findRequiredView(source, R.id.rangebar, "field 'rangeSeekBar'");
    target.rangeSeekBar = finder.castView(view, R.id.rangebar, "field 'rangeSeekBar'");
    view = finder.findRequiredView(source, R.id.iv_price_close, "field 'ivPriceClose'");
    target.ivPriceClose = finder.castView(view, R.id.iv_price_close, "field 'ivPriceClose'");
    view = finder.findRequiredView(source, R.id.ll_view_price, "field 'llViewPrice'");
    target.llViewPrice = finder.castView(view, R.id.ll_view_price, "field 'llViewPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_commit, "field 'tvPriceCommit'");
    target.tvPriceCommit = finder.castView(view, R.id.tv_price_commit, "field 'tvPriceCommit'");
    view = finder.findRequiredView(source, R.id.rv_option_cate, "field 'rvOptionCate'");
    target.rvOptionCate = finder.castView(view, R.id.rv_option_cate, "field 'rvOptionCate'");
    view = finder.findRequiredView(source, R.id.iv_close_cate, "field 'ivCloseCate'");
    target.ivCloseCate = finder.castView(view, R.id.iv_close_cate, "field 'ivCloseCate'");
    view = finder.findRequiredView(source, R.id.ll_view_option_cate, "field 'llViewOptionCate'");
    target.llViewOptionCate = finder.castView(view, R.id.ll_view_option_cate, "field 'llViewOptionCate'");
    view = finder.findRequiredView(source, R.id.tv_select_cate, "field 'tvSelectCate'");
    target.tvSelectCate = finder.castView(view, R.id.tv_select_cate, "field 'tvSelectCate'");
    view = finder.findRequiredView(source, R.id.tv_select_brand, "field 'tvSelectBrand'");
    target.tvSelectBrand = finder.castView(view, R.id.tv_select_brand, "field 'tvSelectBrand'");
    view = finder.findRequiredView(source, R.id.tv_select_price, "field 'tvSelectPrice'");
    target.tvSelectPrice = finder.castView(view, R.id.tv_select_price, "field 'tvSelectPrice'");
  }

  /**
   * Mirrors bind field for field, so dropping these references lets the block stop holding the
   * view tree once it is unbound.
   */
  @Override public void unbind(T target) {
    target.llCate = null;
    target.llBrand = null;
    target.llPrice = null;
    target.rvOption = null;
    target.llViewOption = null;
    target.ivClose = null;
    target.rangeSeekBar = null;
    target.ivPriceClose = null;
    target.llViewPrice = null;
    target.tvPriceCommit = null;
    target.rvOptionCate = null;
    target.ivCloseCate = null;
    target.llViewOptionCate = null;
    target.tvSelectCate = null;
    target.tvSelectBrand = null;
    target.tvSelectPrice = null;
  }
}
