/*
 * Connects the review list's footer widgets (the avatar image, the send image and the comment box)
 * to the fields of ReviewAdapter.FooterViewHolder by looking each one up by id in the inflated
 * view. ButterKnife.bind in the holder's constructor runs bind, and unbind clears the same three
 * fields.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class ReviewAdapter$FooterViewHolder$$ViewBinder<T extends ReviewAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the view, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.sdv_reivew_avatar, "field 'sdvReivewAvatar'");
    target.sdvReivewAvatar = finder.castView(view, R.id.sdv_reivew_avatar, "field 'sdvReivewAvatar'");
    view = finder.findRequiredView(source, R.id.iv_push_review, "field 'ivPushReview'");
    target.ivPushReview = finder.castView(view, R.id.iv_push_review, "field 'ivPushReview'");
    view = finder.findRequiredView(source, R.id.et_edit_review, "field 'etEditReview'");
    target.etEditReview = finder.castView(view, R.id.et_edit_review, "field 'etEditReview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views.
    target.sdvReivewAvatar = null;
    target.ivPushReview = null;
    target.etEditReview = null;
  }
}
