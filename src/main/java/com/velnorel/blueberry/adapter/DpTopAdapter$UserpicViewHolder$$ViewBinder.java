/*
 * Resolves a UserpicViewHolder's fields against its item view and later clears them. The views
 * come in three groups, read in order: the user-picture block with its two lists and their
 * containers, four image views found by the generic ids image1 to image4, and the single-good
 * block. bind throws on the first missing or mistyped view, so any field after it stays unset;
 * unbind nulls every field bound here, in the same order.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

/**
 * Binds twenty required views of a UserpicViewHolder: user picture, praise and review lists, the
 * add-single-good, praise, review and collect buttons and a single-good block.
 */
public class DpTopAdapter$UserpicViewHolder$$ViewBinder<T extends DpTopAdapter.UserpicViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view only as a handoff between findRequiredView and castView; the
   * cast target is inferred from the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_userpic_praiseduser, "field 'rcvUserpicPraiseduser'");
    target.rcvUserpicPraiseduser = finder.castView(view, R.id.rcv_userpic_praiseduser, "field 'rcvUserpicPraiseduser'");
    view = finder.findRequiredView(source, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    target.sdvUserpicImage = finder.castView(view, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    view = finder.findRequiredView(source, R.id.sdv_userpic_uavatar, "field 'sdvUserpicUavatar'");
    target.sdvUserpicUavatar = finder.castView(view, R.id.sdv_userpic_uavatar, "field 'sdvUserpicUavatar'");
    view = finder.findRequiredView(source, R.id.tv_userpic_uname, "field 'tvUserpicUname'");
    target.tvUserpicUname = finder.castView(view, R.id.tv_userpic_uname, "field 'tvUserpicUname'");
    view = finder.findRequiredView(source, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    target.tvUserpicDescp = finder.castView(view, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    view = finder.findRequiredView(source, R.id.tv_userpic_praise, "field 'tvUserpicPraise'");
    target.tvUserpicPraise = finder.castView(view, R.id.tv_userpic_praise, "field 'tvUserpicPraise'");
    view = finder.findRequiredView(source, R.id.tv_userpic_review, "field 'tvUserpicReview'");
    target.tvUserpicReview = finder.castView(view, R.id.tv_userpic_review, "field 'tvUserpicReview'");
    // The praised-user and review parts each come as a list plus an enclosing container, bound by
    // separate ids, so each of the four can be missing from a layout and fail on its own.
    view = finder.findRequiredView(source, R.id.ll_userpic_praiseduser, "field 'llUserpicPraiseduser'");
    target.llUserpicPraiseduser = finder.castView(view, R.id.ll_userpic_praiseduser, "field 'llUserpicPraiseduser'");
    view = finder.findRequiredView(source, R.id.rcv_userpic_review, "field 'rcvUserpicReview'");
    target.rcvUserpicReview = finder.castView(view, R.id.rcv_userpic_review, "field 'rcvUserpicReview'");
    view = finder.findRequiredView(source, R.id.ll_userpic_review, "field 'llUserpicReview'");
    target.llUserpicReview = finder.castView(view, R.id.ll_userpic_review, "field 'llUserpicReview'");
    // civPraise is bound before ivAddSinglegood and ivReview; order makes no difference to the
    // result, since each lookup is independent.
    view = finder.findRequiredView(source, R.id.image2, "field 'civPraise'");
    target.civPraise = finder.castView(view, R.id.image2, "field 'civPraise'");
    // Field names do not follow the ids here: image2 feeds civPraise, image1 ivAddSinglegood,
    // image3 ivReview and image4 ivCollect, so swapping these ids in the layout swaps which view
    // each field drives, with no error as long as the types still pass the casts.
    view = finder.findRequiredView(source, R.id.image1, "field 'ivAddSinglegood'");
    target.ivAddSinglegood = finder.castView(view, R.id.image1, "field 'ivAddSinglegood'");
    view = finder.findRequiredView(source, R.id.image3, "field 'ivReview'");
    target.ivReview = finder.castView(view, R.id.image3, "field 'ivReview'");
    // image4 is the last of the four generic ids; a layout without it fails here after the other
    // three image fields have already been assigned.
    view = finder.findRequiredView(source, R.id.image4, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.image4, "field 'ivCollect'");
    // From here on the fields carry the singlegood prefix and come from the single-good block,
    // ending with its container llSinglegood.
    view = finder.findRequiredView(source, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    target.tvSinglegoodBrand = finder.castView(view, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
    target.tvSinglegoodLowest = finder.castView(view, R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_name, "field 'tvSinglegoodName'");
    target.tvSinglegoodName = finder.castView(view, R.id.tv_singlegood_name, "field 'tvSinglegoodName'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_src, "field 'tvSinglegoodSrc'");
    target.tvSinglegoodSrc = finder.castView(view, R.id.tv_singlegood_src, "field 'tvSinglegoodSrc'");
    view = finder.findRequiredView(source, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    target.sdvSinglegoodAvatar = finder.castView(view, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    view = finder.findRequiredView(source, R.id.ll_singlegood, "field 'llSinglegood'");
    target.llSinglegood = finder.castView(view, R.id.ll_singlegood, "field 'llSinglegood'");
  }

  /**
   * Clears the fields one for one against bind, so the holder keeps no references to the item's
   * views after unbind.
   */
  @Override public void unbind(T target) {
    target.rcvUserpicPraiseduser = null;
    target.sdvUserpicImage = null;
    target.sdvUserpicUavatar = null;
    target.tvUserpicUname = null;
    target.tvUserpicDescp = null;
    target.tvUserpicPraise = null;
    target.tvUserpicReview = null;
    target.llUserpicPraiseduser = null;
    target.rcvUserpicReview = null;
    target.llUserpicReview = null;
    target.civPraise = null;
    target.ivAddSinglegood = null;
    target.ivReview = null;
    target.ivCollect = null;
    target.tvSinglegoodBrand = null;
    target.tvSinglegoodLowest = null;
    target.tvSinglegoodName = null;
    target.tvSinglegoodSrc = null;
    target.sdvSinglegoodAvatar = null;
    target.llSinglegood = null;
  }
}
