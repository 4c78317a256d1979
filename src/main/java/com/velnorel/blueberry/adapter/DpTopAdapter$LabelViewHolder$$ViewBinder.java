/*
 * Fills the single sdvLabelImage field of a label holder from the required view sdv_label_image,
 * failing if that view is missing, and empties it again on unbind.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class DpTopAdapter$LabelViewHolder$$ViewBinder<T extends DpTopAdapter.LabelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_label_image, "field 'sdvLabelImage'");
    target.sdvLabelImage = finder.castView(view, R.id.sdv_label_image, "field 'sdvLabelImage'");
  }

  @Override public void unbind(T target) {
    target.sdvLabelImage = null;
  }
}
