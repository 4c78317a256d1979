/*
 * Connects SearchActivity's six view fields to the views with matching IDs when bind runs, and
 * clears them again in unbind. findRequiredView fails when an ID is absent from the layout, so
 * every bound field needs a matching view in activity_search. The string argument names the field
 * so that a failure points to the binding that broke.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class SearchActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.edit_search_waybill, "field 'editSearchWaybill'");
    target.editSearchWaybill = finder.castView(view, R.id.edit_search_waybill, "field 'editSearchWaybill'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ll_block_search, "field 'llBlockSearch'");
    target.llBlockSearch = finder.castView(view, R.id.ll_block_search, "field 'llBlockSearch'");
    view = finder.findRequiredView(source, R.id.search_recylerview, "field 'searchRecylerview'");
    target.searchRecylerview = finder.castView(view, R.id.search_recylerview, "field 'searchRecylerview'");
  }

  /**
   * Nulls every field, so the activity stops referencing its views; any use of these fields after
   * unbind meets null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.ivSearch = null;
    target.editSearchWaybill = null;
    target.tvCancel = null;
    target.llBlockSearch = null;
    target.searchRecylerview = null;
  }
}
