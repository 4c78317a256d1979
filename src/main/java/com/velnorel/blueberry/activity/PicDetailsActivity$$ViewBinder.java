/*
 * Connects the PicDetailsActivity layout to its ten fields: the list, the review footer with its
 * avatar, edit box and send icon, the author header, and the back and share icons. The back and
 * share icons both call picClick, which tells them apart by view id. Binding must follow
 * setContentView, and unbind drops every reference again.
 */
package com.velnorel.blueberry.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class PicDetailsActivity$$ViewBinder<T extends PicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when the id is absent from the layout. The quoted text only
    // labels the field in that error message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.sdv_reivew_avatar, "field 'sdvReivewAvatar'");
    target.sdvReivewAvatar = finder.castView(view, R.id.sdv_reivew_avatar, "field 'sdvReivewAvatar'");
    view = finder.findRequiredView(source, R.id.iv_push_review, "field 'ivPushReview'");
    target.ivPushReview = finder.castView(view, R.id.iv_push_review, "field 'ivPushReview'");
    view = finder.findRequiredView(source, R.id.et_edit_review, "field 'etEditReview'");
    target.etEditReview = finder.castView(view, R.id.et_edit_review, "field 'etEditReview'");
    view = finder.findRequiredView(source, R.id.rl_review_footer, "field 'rlReviewFooter'");
    target.rlReviewFooter = finder.castView(view, R.id.rl_review_footer, "field 'rlReviewFooter'");
    // The back icon gets its own debouncing listener. It passes the clicked view on so picClick
    // can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'picClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.picClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_userpic_avatar, "field 'sdvUserpicAvatar'");
    target.sdvUserpicAvatar = finder.castView(view, R.id.sdv_userpic_avatar, "field 'sdvUserpicAvatar'");
    view = finder.findRequiredView(source, R.id.tv_userpic_uname, "field 'tvUserpicUname'");
    target.tvUserpicUname = finder.castView(view, R.id.tv_userpic_uname, "field 'tvUserpicUname'");
    view = finder.findRequiredView(source, R.id.tv_uerpic_ctime, "field 'tvUerpicCtime'");
    target.tvUerpicCtime = finder.castView(view, R.id.tv_uerpic_ctime, "field 'tvUerpicCtime'");
    // The share icon gets a second, separate listener that calls the same picClick. A rapid double
    // tap on either icon is ignored while the first click is being handled.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'picClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.picClick(p0);
      }
    });
  }

  /**
   * Nulls all ten bound fields, the header and footer views included, so nothing keeps the
   * destroyed layout alive.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.sdvReivewAvatar = null;
    target.ivPushReview = null;
    target.etEditReview = null;
    target.rlReviewFooter = null;
    target.ivBack = null;
    target.sdvUserpicAvatar = null;
    target.tvUserpicUname = null;
    target.tvUerpicCtime = null;
    target.ivShare = null;
  }
}
