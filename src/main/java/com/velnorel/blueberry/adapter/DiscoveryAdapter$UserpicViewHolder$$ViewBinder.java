/*
 * Binds the twenty-nine views of the userpic item into a DiscoveryAdapter.UserpicViewHolder and
 * nulls them in unbind. The views fall into groups: the shared header ids also used by the
 * article, collect and product binders, the picture with its author avatar and name, a single-good
 * block, three action slots, a review block, a list under rv_tabel and an outer container. Each
 * step finds the id under source through the Finder and casts it to the field type, naming the
 * field in any failure.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnorel.blueberry.R;

public class DiscoveryAdapter$UserpicViewHolder$$ViewBinder<T extends DiscoveryAdapter.UserpicViewHolder> implements ViewBinder<T> {
  /**
   * Binding stops at the first id that is absent or of the wrong type, so the required ids must
   * all exist in this item's layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_uname, "field 'tvUname'");
    target.tvUname = finder.castView(view, R.id.tv_uname, "field 'tvUname'");
    view = finder.findRequiredView(source, R.id.tv_ctime, "field 'tvCtime'");
    target.tvCtime = finder.castView(view, R.id.tv_ctime, "field 'tvCtime'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    // The picture has its own image plus a second avatar and name (the Autor fields), kept apart
    // from the header's sdvAvatar and tvUname, which are bound from different ids.
    view = finder.findRequiredView(source, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    target.sdvUserpicImage = finder.castView(view, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");
    view = finder.findRequiredView(source, R.id.sdv_avatar_autor, "field 'sdvAvatarAutor'");
    target.sdvAvatarAutor = finder.castView(view, R.id.sdv_avatar_autor, "field 'sdvAvatarAutor'");
    view = finder.findRequiredView(source, R.id.tv_uname_autor, "field 'tvUnameAutor'");
    target.tvUnameAutor = finder.castView(view, R.id.tv_uname_autor, "field 'tvUnameAutor'");
    // rlAvatar and rlUserpicImage are containers around the avatar and picture, bound so the
    // holder can act on each block as a whole rather than on its inner views.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view = finder.findRequiredView(source, R.id.rl_userpic_image, "field 'rlUserpicImage'");
    target.rlUserpicImage = finder.castView(view, R.id.rl_userpic_image, "field 'rlUserpicImage'");
    view = finder.findRequiredView(source, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    target.tvUserpicDescp = finder.castView(view, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");
    // The six single-good fields cover avatar, lowest price, source, brand, a trailing image and
    // the llSinglegood container that wraps them.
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
    // The action slots are bound as review, add-single-good and collect (ids image3, image1 and
    // image4, with no image2). The add slot has no text view, while review and collect each carry
    // an image, a count and a container.
    view = finder.findRequiredView(source, R.id.image3, "field 'ivReview'");
    // Field names here differ from the id names, so castView's error text uses the field name
    // (ivReview) while the lookup uses image3; both must be changed together.
    target.ivReview = finder.castView(view, R.id.image3, "field 'ivReview'");
    view = finder.findRequiredView(source, R.id.tv_image3, "field 'tvReviewNum'");
    target.tvReviewNum = finder.castView(view, R.id.tv_image3, "field 'tvReviewNum'");
    view = finder.findRequiredView(source, R.id.rl_image3, "field 'rlReview'");
    target.rlReview = finder.castView(view, R.id.rl_image3, "field 'rlReview'");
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
    // The review block binds its list, text and container as separate fields, following the same
    // three-part pattern as the product binder's review block.
    view = finder.findRequiredView(source, R.id.rcv_userpic_review, "field 'rcvUserpicReview'");
    target.rcvUserpicReview = finder.castView(view, R.id.rcv_userpic_review, "field 'rcvUserpicReview'");
    view = finder.findRequiredView(source, R.id.tv_userpic_review, "field 'tvUserpicReview'");
    target.tvUserpicReview = finder.castView(view, R.id.tv_userpic_review, "field 'tvUserpicReview'");
    view = finder.findRequiredView(source, R.id.ll_userpic_review, "field 'llUserpicReview'");
    target.llUserpicReview = finder.castView(view, R.id.ll_userpic_review, "field 'llUserpicReview'");
    // rvTabel and llLayout close the item; llLayout is the last lookup, so it stays null if any
    // earlier id fails.
    view = finder.findRequiredView(source, R.id.rv_tabel, "field 'rvTabel'");
    target.rvTabel = finder.castView(view, R.id.rv_tabel, "field 'rvTabel'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls all twenty-nine fields set in bind; the action-slot fields are cleared under their field
   * names, not their image ids, and each bound field must have a line here.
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
    target.llLayout = null;
  }
}
