/*
 * Wires a picture row's image and caption views into a CollectDetailsAdapter.ItemViewHolder, and
 * unbind clears both fields again.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class CollectDetailsAdapter$ItemViewHolder$$ViewBinder<T extends CollectDetailsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required; a row layout lacking either one fails the bind, and the message names
   * the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    target.sdvUserpicImage = finder.castView(view, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    view = finder.findRequiredView(source, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    target.tvUserpicDescp = finder.castView(view, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
  }

  @Override public void unbind(T target) {
    target.sdvUserpicImage = null;
    target.tvUserpicDescp = null;
  }
}
