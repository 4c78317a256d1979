/*
 * Wires eight required views of a collect item into a CollectViewHolder in one pass and clears
 * them all in unbind. ButterKnife calls bind with a Finder that knows how to search source, so the
 * holder's fields are usable only after bind has run and until unbind runs. Every field assigned
 * in bind is nulled in unbind, and the two lists must be kept in step when a field is added or
 * removed.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class DpTopAdapter$CollectViewHolder$$ViewBinder<T extends DpTopAdapter.CollectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the field's declared type; both errors quote the field description string.
    view = finder.findRequiredView(source, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    target.sdvCollectImage = finder.castView(view, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    view = finder.findRequiredView(source, R.id.sdv_collect_uavatar, "field 'sdvCollectUavatar'");
    target.sdvCollectUavatar = finder.castView(view, R.id.sdv_collect_uavatar, "field 'sdvCollectUavatar'");
    view = finder.findRequiredView(source, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    target.tvCollectDescp = finder.castView(view, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    view = finder.findRequiredView(source, R.id.tv_collect_readcount, "field 'tvCollectReadcount'");
    target.tvCollectReadcount = finder.castView(view, R.id.tv_collect_readcount, "field 'tvCollectReadcount'");
    view = finder.findRequiredView(source, R.id.tv_collect_name, "field 'tvCollectName'");
    target.tvCollectName = finder.castView(view, R.id.tv_collect_name, "field 'tvCollectName'");
    view = finder.findRequiredView(source, R.id.tv_collect_year, "field 'tvCollectYear'");
    target.tvCollectYear = finder.castView(view, R.id.tv_collect_year, "field 'tvCollectYear'");
    view = finder.findRequiredView(source, R.id.tv_collect_monthandday, "field 'tvCollectMonthandday'");
    target.tvCollectMonthandday = finder.castView(view, R.id.tv_collect_monthandday, "field 'tvCollectMonthandday'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
  }

  /**
   * Clearing order does not matter, since no field depends on another.
   */
  @Override public void unbind(T target) {
    target.sdvCollectImage = null;
    target.sdvCollectUavatar = null;
    target.tvCollectDescp = null;
    target.tvCollectReadcount = null;
    target.tvCollectName = null;
    target.tvCollectYear = null;
    target.tvCollectMonthandday = null;
    target.llCollect = null;
  }
}
