/*
 * Connects a GridAdapter.ViewHolder to its item layout. bind finds the image view and the
 * background overlay by id and casts each one into the holder's field. unbind sets both fields
 * back to null, so the holder keeps no views.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class GridAdapter$ViewHolder$$ViewBinder<T extends GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that is raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.sdv_product_image, "field 'sdvProductImage'");
    target.sdvProductImage = finder.castView(view, R.id.sdv_product_image, "field 'sdvProductImage'");
    view = finder.findRequiredView(source, R.id.rl_product_image_bg, "field 'rlProductImageBg'");
    target.rlProductImageBg = finder.castView(view, R.id.rl_product_image_bg, "field 'rlProductImageBg'");
  }

  @Override public void unbind(T target) {
    target.sdvProductImage = null;
    target.rlProductImageBg = null;
  }
}
