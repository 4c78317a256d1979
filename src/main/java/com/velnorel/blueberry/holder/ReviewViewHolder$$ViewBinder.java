/*
 * Looks up the five review row views by id in the source view, casts each to its field type and
 * assigns it to the ReviewViewHolder. unbind sets the same five fields back to null.
 */
package com.velnorel.blueberry.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class ReviewViewHolder$$ViewBinder<T extends ReviewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup. If any id is missing, findRequiredView throws an
    // error naming the field, so bind does not finish with that view absent.
    View view;
    view = finder.findRequiredView(source, R.id.sdv_reivew_avatar, "field 'sdvReivewAvatar'");
    target.sdvReivewAvatar = finder.castView(view, R.id.sdv_reivew_avatar, "field 'sdvReivewAvatar'");
    view = finder.findRequiredView(source, R.id.tv_review_uname, "field 'tvReviewUname'");
    target.tvReviewUname = finder.castView(view, R.id.tv_review_uname, "field 'tvReviewUname'");
    view = finder.findRequiredView(source, R.id.tv_review_ctime, "field 'tvReviewCtime'");
    target.tvReviewCtime = finder.castView(view, R.id.tv_review_ctime, "field 'tvReviewCtime'");
    view = finder.findRequiredView(source, R.id.tv_review_content, "field 'tvReviewContent'");
    target.tvReviewContent = finder.castView(view, R.id.tv_review_content, "field 'tvReviewContent'");
    view = finder.findRequiredView(source, R.id.ll_review, "field 'llReview'");
    target.llReview = finder.castView(view, R.id.ll_review, "field 'llReview'");
  }

  /**
   * Clears the references in the order they were bound and does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.sdvReivewAvatar = null;
    target.tvReviewUname = null;
    target.tvReviewCtime = null;
    target.tvReviewContent = null;
    target.llReview = null;
  }
}
