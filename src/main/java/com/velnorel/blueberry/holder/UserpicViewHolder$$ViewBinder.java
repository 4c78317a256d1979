/*
 * Copies references to the views of one list row into the public fields of a UserpicViewHolder,
 * and later clears them. bind walks a fixed sequence of resource ids. For each id it looks the
 * view up in the source, casts it to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. The two methods must stay in step: a field added to bind
 * needs a matching null assignment in unbind, or its view stays referenced after unbinding.
 */
package com.velnorel.blueberry.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

/**
 * Bounded by UserpicViewHolder so that every field written below exists on the target. A subclass
 * of the holder can be passed as T and gets the same fields filled.
 */
public class UserpicViewHolder$$ViewBinder<T extends UserpicViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, such as the row's root view handed over by
   * ButterKnife.bind, and finder decides how that object is searched. The first id that cannot be
   * found, or whose view has the wrong type, throws and stops the method. Fields earlier in the
   * sequence stay set and later ones stay untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to castView.
    View view;
    // The quoted text only labels failures by naming the field in the exception message. The
    // layout must still contain sdv_avatar as a SimpleDraweeView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_uname, "field 'tvUname'");
    target.tvUname = finder.castView(view, R.id.tv_uname, "field 'tvUname'");
    view = finder.findRequiredView(source, R.id.tv_ctime, "field 'tvCtime'");
    target.tvCtime = finder.castView(view, R.id.tv_ctime, "field 'tvCtime'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    target.sdvUserpicImage = finder.castView(view, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    view = finder.findRequiredView(source, R.id.sdv_avatar_autor, "field 'sdvAvatarAutor'");
    target.sdvAvatarAutor = finder.castView(view, R.id.sdv_avatar_autor, "field 'sdvAvatarAutor'");
    view = finder.findRequiredView(source, R.id.tv_uname_autor, "field 'tvUnameAutor'");
    target.tvUnameAutor = finder.castView(view, R.id.tv_uname_autor, "field 'tvUnameAutor'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view = finder.findRequiredView(source, R.id.rl_userpic_image, "field 'rlUserpicImage'");
    target.rlUserpicImage = finder.castView(view, R.id.rl_userpic_image, "field 'rlUserpicImage'");
    view = finder.findRequiredView(source, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    target.tvUserpicDescp = finder.castView(view, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    view = finder.findRequiredView(source, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    target.sdvSinglegoodAvatar = finder.castView(view, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
    target.tvSinglegoodLowest = finder.castView(view, R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_src, "field 'tvSinglegoodSrc'");
    target.tvSinglegoodSrc = finder.castView(view, R.id.tv_singlegood_src, "field 'tvSinglegoodSrc'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    target.tvSinglegoodBrand = finder.castView(view, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    view = finder.findRequiredView(source, R.id.iv_singlegood_right, "field 'ivSinglegoodRight'");
    target.ivSinglegoodRight = finder.castView(view, R.id.iv_singlegood_right, "field 'ivSinglegoodRight'");
    view = finder.findRequiredView(source, R.id.ll_singlegood, "field 'llSinglegood'");
    target.llSinglegood = finder.castView(view, R.id.ll_singlegood, "field 'llSinglegood'");
    // From here on, id and field name differ: image3 goes into ivReview, tv_image3 into
    // tvReviewNum and rl_image3 into rlReview. The description string therefore names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.image3, "field 'ivReview'");
    target.ivReview = finder.castView(view, R.id.image3, "field 'ivReview'");
    view = finder.findRequiredView(source, R.id.tv_image3, "field 'tvReviewNum'");
    target.tvReviewNum = finder.castView(view, R.id.tv_image3, "field 'tvReviewNum'");
    view = finder.findRequiredView(source, R.id.rl_image3, "field 'rlReview'");
    target.rlReview = finder.castView(view, R.id.rl_image3, "field 'rlReview'");
    // image1 and rl_image1 feed the add-singlegood pair, and image4, tv_image4 and rl_image4 feed
    // the collect trio. Renaming an id means changing it both here and in the matching @Bind
    // annotation.
    view = finder.findRequiredView(source, R.id.image1, "field 'ivAddSinglegood'");
    target.ivAddSinglegood = finder.castView(view, R.id.image1, "field 'ivAddSinglegood'");
    view = finder.findRequiredView(source, R.id.rl_image1, "field 'rlAddSinglegood'");
    target.rlAddSinglegood = finder.castView(view, R.id.rl_image1, "field 'rlAddSinglegood'");
    view = finder.findRequiredView(source, R.id.image4, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.image4, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.tv_image4, "field 'tvCollectNum'");
    target.tvCollectNum = finder.castView(view, R.id.tv_image4, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.rl_image4, "field 'rlCollect'");
    target.rlCollect = finder.castView(view, R.id.rl_image4, "field 'rlCollect'");
    // Both RecyclerView fields are only located here; no adapter or layout manager is attached.
    view = finder.findRequiredView(source, R.id.rcv_userpic_review, "field 'rcvUserpicReview'");
    target.rcvUserpicReview = finder.castView(view, R.id.rcv_userpic_review, "field 'rcvUserpicReview'");
    view = finder.findRequiredView(source, R.id.tv_userpic_review, "field 'tvUserpicReview'");
    target.tvUserpicReview = finder.castView(view, R.id.tv_userpic_review, "field 'tvUserpicReview'");
    view = finder.findRequiredView(source, R.id.ll_userpic_review, "field 'llUserpicReview'");
    target.llUserpicReview = finder.castView(view, R.id.ll_userpic_review, "field 'llUserpicReview'");
    view = finder.findRequiredView(source, R.id.rv_tabel, "field 'rvTabel'");
    target.rvTabel = finder.castView(view, R.id.rv_tabel, "field 'rvTabel'");
  }

  /**
   * Drops every view reference held by target, so the row's views are no longer reachable through
   * the holder. Reading any of these fields after this call yields null.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvUname = null;
    target.tvCtime = null;
    target.tvAction = null;
    target.sdvUserpicImage = null;
    target.sdvAvatarAutor = null;
    target.tvUnameAutor = null;
    target.rlAvatar = null;
    target.rlUserpicImage = null;
    target.tvUserpicDescp = null;
    target.sdvSinglegoodAvatar = null;
    target.tvSinglegoodLowest = null;
    target.tvSinglegoodSrc = null;
    target.tvSinglegoodBrand = null;
    target.ivSinglegoodRight = null;
    target.llSinglegood = null;
    target.ivReview = null;
    target.tvReviewNum = null;
    target.rlReview = null;
    target.ivAddSinglegood = null;
    target.rlAddSinglegood = null;
    target.ivCollect = null;
    target.tvCollectNum = null;
    target.rlCollect = null;
    target.rcvUserpicReview = null;
    target.tvUserpicReview = null;
    target.llUserpicReview = null;
    target.rvTabel = null;
  }
}
