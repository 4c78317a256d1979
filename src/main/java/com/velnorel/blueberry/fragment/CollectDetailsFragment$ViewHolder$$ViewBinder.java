/*
 * Fills the three view fields of a CollectDetailsFragment.ViewHolder from a row view and clears
 * them again on unbind. bind looks each view up by id and casts it to the field's type. The quoted
 * field name appears only in the error ButterKnife raises when a required view is missing or has
 * the wrong type.
 */
package com.velnorel.blueberry.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class CollectDetailsFragment$ViewHolder$$ViewBinder<T extends CollectDetailsFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    target.sdvCollectImage = finder.castView(view, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    view = finder.findRequiredView(source, R.id.tv_collect_name, "field 'tvCollectName'");
    target.tvCollectName = finder.castView(view, R.id.tv_collect_name, "field 'tvCollectName'");
    view = finder.findRequiredView(source, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    target.tvCollectDescp = finder.castView(view, R.id.tv_collect_descp, "field 'tvCollectDescp'");
  }

  /**
   * Nulls the fields so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.sdvCollectImage = null;
    target.tvCollectName = null;
    target.tvCollectDescp = null;
  }
}
