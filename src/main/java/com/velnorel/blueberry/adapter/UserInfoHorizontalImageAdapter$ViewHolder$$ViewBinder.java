/*
 * Binds the single sdv_product_image view of a UserInfoHorizontalImageAdapter.ViewHolder to
 * sdvProductImage and nulls it on unbind; bind throws if the id is missing or the view has the
 * wrong type.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class UserInfoHorizontalImageAdapter$ViewHolder$$ViewBinder<T extends UserInfoHorizontalImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_product_image, "field 'sdvProductImage'");
    target.sdvProductImage = finder.castView(view, R.id.sdv_product_image, "field 'sdvProductImage'");
  }

  @Override
  public void unbind(T target) {
    target.sdvProductImage = null;
  }
}
