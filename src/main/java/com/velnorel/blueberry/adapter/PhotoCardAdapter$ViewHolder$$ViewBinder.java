/*
 * Binds five views of one photo card to the fields of PhotoCardAdapter.ViewHolder by resource id
 * in bind, and sets the same fields back to null in unbind.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class PhotoCardAdapter$ViewHolder$$ViewBinder<T extends com.velnorel.blueberry.adapter.PhotoCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the card layout. A missing id or a view of the wrong type makes
    // findRequiredView or castView fail, with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.sdv_show_image, "field 'sdvShowImage'");
    target.sdvShowImage = finder.castView(view, R.id.sdv_show_image, "field 'sdvShowImage'");
    view = finder.findRequiredView(source, R.id.tv_show_descp, "field 'tvShowDescp'");
    target.tvShowDescp = finder.castView(view, R.id.tv_show_descp, "field 'tvShowDescp'");
    view = finder.findRequiredView(source, R.id.civ_show_prised, "field 'civShowPrised'");
    target.civShowPrised = finder.castView(view, R.id.civ_show_prised, "field 'civShowPrised'");
    view = finder.findRequiredView(source, R.id.tv_show_prised_num, "field 'tvShowPrisedNum'");
    target.tvShowPrisedNum = finder.castView(view, R.id.tv_show_prised_num, "field 'tvShowPrisedNum'");
    view = finder.findRequiredView(source, R.id.tv_review_num, "field 'tvReviewNum'");
    target.tvReviewNum = finder.castView(view, R.id.tv_review_num, "field 'tvReviewNum'");
  }

  /**
   * Nulls the same five fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.sdvShowImage = null;
    target.tvShowDescp = null;
    target.civShowPrised = null;
    target.tvShowPrisedNum = null;
    target.tvReviewNum = null;
  }
}
