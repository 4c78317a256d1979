/*
 * Binds and clears the single image view of the label item in a DiscoveryAdapter.LabelViewHolder;
 * bind casts the view found under sdv_label_image into sdvLabelImage and unbind sets it back to
 * null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnorel.blueberry.R;

public class DiscoveryAdapter$LabelViewHolder$$ViewBinder<T extends DiscoveryAdapter.LabelViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_label_image, "field 'sdvLabelImage'");
    target.sdvLabelImage = finder.castView(view, R.id.sdv_label_image, "field 'sdvLabelImage'");
  }

  @Override public void unbind(T target) {
    target.sdvLabelImage = null;
  }
}
