/*
 * Binds the fifteen views of the product item into a DiscoveryAdapter.ProductViewHolder and nulls
 * them in unbind. Each lookup goes through the Finder against source, then castView converts the
 * view to the field's declared type, reporting the quoted field name if the id is missing or the
 * type differs. The four header ids at the top are shared with the article, collect and userpic
 * binders, and tv_product_readcount with the article and collect binders.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnorel.blueberry.R;

public class DiscoveryAdapter$ProductViewHolder$$ViewBinder<T extends DiscoveryAdapter.ProductViewHolder> implements ViewBinder<T> {
  /**
   * Every field is required; a lookup failure partway leaves the earlier fields set and the later
   * ones unset, so the holder is only usable after bind returns normally.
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
    // From here on the ids are specific to this item: image, content text, lowest price, price,
    // read count and buy size.
    view = finder.findRequiredView(source, R.id.sdv_product_image, "field 'sdvProductImage'");
    target.sdvProductImage = finder.castView(view, R.id.sdv_product_image, "field 'sdvProductImage'");
    view = finder.findRequiredView(source, R.id.tv_product_content, "field 'tvProductContent'");
    target.tvProductContent = finder.castView(view, R.id.tv_product_content, "field 'tvProductContent'");
    view = finder.findRequiredView(source, R.id.tv_product_lowest, "field 'tvProductLowest'");
    target.tvProductLowest = finder.castView(view, R.id.tv_product_lowest, "field 'tvProductLowest'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    target.tvProductReadcount = finder.castView(view, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    view = finder.findRequiredView(source, R.id.tv_product_buysize, "field 'tvProductBuysize'");
    target.tvProductBuysize = finder.castView(view, R.id.tv_product_buysize, "field 'tvProductBuysize'");
    // The id recyclerview is a bare name rather than one prefixed like the others, so it must be
    // unique within this item's layout for the lookup to return the intended list.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tvProductDesc'");
    target.tvProductDesc = finder.castView(view, R.id.tv_product_desc, "field 'tvProductDesc'");
    // The review list, its text and its container are bound as three separate fields, letting the
    // holder fill the list and show or hide the block independently.
    view = finder.findRequiredView(source, R.id.rcv_product_review, "field 'rcvProductReview'");
    target.rcvProductReview = finder.castView(view, R.id.rcv_product_review, "field 'rcvProductReview'");
    view = finder.findRequiredView(source, R.id.tv_product_review, "field 'tvProductReview'");
    target.tvProductReview = finder.castView(view, R.id.tv_product_review, "field 'tvProductReview'");
    view = finder.findRequiredView(source, R.id.ll_product_review, "field 'llProductReview'");
    target.llProductReview = finder.castView(view, R.id.ll_product_review, "field 'llProductReview'");
  }

  /**
   * Clears the fifteen fields set in bind, in the same order; keeping the two lists aligned is
   * what prevents a stale view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvUname = null;
    target.tvCtime = null;
    target.tvAction = null;
    target.sdvProductImage = null;
    target.tvProductContent = null;
    target.tvProductLowest = null;
    target.tvProductPrice = null;
    target.tvProductReadcount = null;
    target.tvProductBuysize = null;
    target.recyclerview = null;
    target.tvProductDesc = null;
    target.rcvProductReview = null;
    target.tvProductReview = null;
    target.llProductReview = null;
  }
}
