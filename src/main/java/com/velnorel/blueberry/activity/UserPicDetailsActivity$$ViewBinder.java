/*
 * Connects UserPicDetailsActivity to its layout through ButterKnife. bind looks up each required
 * view in the source, casts it and stores it in the activity's matching field, then attaches
 * debounced click listeners that call three of the activity's methods. unbind clears the same
 * fields again, so the activity can read its view fields only between the two calls.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import com.velnorel.blueberry.R;

/**
 * Typed on T so one binder serves UserPicDetailsActivity and any subclass. It writes the
 * activity's fields directly, which is why those fields cannot be private there.
 */
public class UserPicDetailsActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.UserPicDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted description names
   * the field or method in that error. castView then casts to the field's declared type, so a
   * layout view of a different class fails here rather than later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the field assignments keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    target.sdvUserpicImage = finder.castView(view, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    view = finder.findRequiredView(source, R.id.sdv_userpic_avatar, "field 'sdvUserpicAvatar'");
    target.sdvUserpicAvatar = finder.castView(view, R.id.sdv_userpic_avatar, "field 'sdvUserpicAvatar'");
    view = finder.findRequiredView(source, R.id.tv_userpic_uname, "field 'tvUserpicUname'");
    target.tvUserpicUname = finder.castView(view, R.id.tv_userpic_uname, "field 'tvUserpicUname'");
    view = finder.findRequiredView(source, R.id.tv_uerpic_ctime, "field 'tvUerpicCtime'");
    target.tvUerpicCtime = finder.castView(view, R.id.tv_uerpic_ctime, "field 'tvUerpicCtime'");
    view = finder.findRequiredView(source, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    target.tvUserpicDescp = finder.castView(view, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    view = finder.findRequiredView(source, R.id.rv_userpic_review, "field 'rvUserpicReview'");
    target.rvUserpicReview = finder.castView(view, R.id.rv_userpic_review, "field 'rvUserpicReview'");
    view = finder.findRequiredView(source, R.id.rv_userpic_singlegood, "field 'rvUserpicSinglegood'");
    target.rvUserpicSinglegood = finder.castView(view, R.id.rv_userpic_singlegood, "field 'rvUserpicSinglegood'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    view = finder.findRequiredView(source, R.id.tv_userpic_singlegood_num, "field 'tvUserpicSinglegoodNum'");
    target.tvUserpicSinglegoodNum = finder.castView(view, R.id.tv_userpic_singlegood_num, "field 'tvUserpicSinglegoodNum'");
    view = finder.findRequiredView(source, R.id.tv_userpic_review_num, "field 'tvUserpicReviewNum'");
    target.tvUserpicReviewNum = finder.castView(view, R.id.tv_userpic_review_num, "field 'tvUserpicReviewNum'");
    view = finder.findRequiredView(source, R.id.rl_userpic_prised, "field 'rlUserpicPrised'");
    target.rlUserpicPrised = finder.castView(view, R.id.rl_userpic_prised, "field 'rlUserpicPrised'");
    view = finder.findRequiredView(source, R.id.civ_userpic_prised, "field 'civUserpicPrised'");
    target.civUserpicPrised = finder.castView(view, R.id.civ_userpic_prised, "field 'civUserpicPrised'");
    view = finder.findRequiredView(source, R.id.tv_userpic_prised, "field 'tvUserpicPrised'");
    target.tvUserpicPrised = finder.castView(view, R.id.tv_userpic_prised, "field 'tvUserpicPrised'");
    view = finder.findRequiredView(source, R.id.tv_userpic_prised_num, "field 'tvUserpicPrisedNum'");
    target.tvUserpicPrisedNum = finder.castView(view, R.id.tv_userpic_prised_num, "field 'tvUserpicPrisedNum'");
    // From here on, views are looked up by numeric id only to hang click listeners on them and are
    // not stored in any field. The clicked View argument is ignored, and each listener just calls
    // the named activity method.
    view = finder.findRequiredView(source, 2131558759, "method 'moreReview'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.moreReview();
        }
      });
    // Same pattern: a click on this view runs addCollect on the activity.
    view = finder.findRequiredView(source, 2131558754, "method 'addCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addCollect();
        }
      });
    view = finder.findRequiredView(source, 2131558756, "method 'addSinglegood'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addSinglegood();
        }
      });
  }

  /**
   * Only the fourteen view fields are reset to null; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.sdvUserpicImage = null;
    target.sdvUserpicAvatar = null;
    target.tvUserpicUname = null;
    target.tvUerpicCtime = null;
    target.tvUserpicDescp = null;
    target.rvUserpicReview = null;
    target.rvUserpicSinglegood = null;
    target.llNodata = null;
    target.tvUserpicSinglegoodNum = null;
    target.tvUserpicReviewNum = null;
    target.rlUserpicPrised = null;
    target.civUserpicPrised = null;
    target.tvUserpicPrised = null;
    target.tvUserpicPrisedNum = null;
  }
}
