/*
 * Connects a ProductViewHolder's fields to views found in its item layout. bind resolves each id
 * through the supplied Finder in a fixed sequence and stops with an exception at the first id that
 * is missing or of the wrong type, leaving every later field unset. unbind then nulls the same
 * fields, mirroring bind one for one.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

/**
 * Binds fourteen required views of a ProductViewHolder, including two lists (recyclerview and
 * rcvProductReview) and the review container.
 */
public class DpTopAdapter$ProductViewHolder$$ViewBinder<T extends DpTopAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever object was handed to ButterKnife.bind alongside the target, and the Finder
   * decides how ids are looked up in it; the local view only carries each result from
   * findRequiredView to castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_product_image, "field 'sdvProductImage'");
    target.sdvProductImage = finder.castView(view, R.id.sdv_product_image, "field 'sdvProductImage'");
    view = finder.findRequiredView(source, R.id.tv_product_content, "field 'tvProductContent'");
    target.tvProductContent = finder.castView(view, R.id.tv_product_content, "field 'tvProductContent'");
    view = finder.findRequiredView(source, R.id.tv_product_lowest, "field 'tvProductLowest'");
    target.tvProductLowest = finder.castView(view, R.id.tv_product_lowest, "field 'tvProductLowest'");
    view = finder.findRequiredView(source, R.id.tv_product_src, "field 'tvProductSrc'");
    target.tvProductSrc = finder.castView(view, R.id.tv_product_src, "field 'tvProductSrc'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_buysize, "field 'tvProductBuysize'");
    target.tvProductBuysize = finder.castView(view, R.id.tv_product_buysize, "field 'tvProductBuysize'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    target.tvProductReadcount = finder.castView(view, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    // This id is the plain name recyclerview, the one lookup here without the product_ prefix;
    // renaming it in the layout means editing both the lookup and the cast, which repeat the id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tvProductDesc'");
    target.tvProductDesc = finder.castView(view, R.id.tv_product_desc, "field 'tvProductDesc'");
    view = finder.findRequiredView(source, R.id.tv_product_review, "field 'tvProductReview'");
    target.tvProductReview = finder.castView(view, R.id.tv_product_review, "field 'tvProductReview'");
    // rcvProductReview is a separate field from recyclerview and is found by its own id, so the
    // two must not be confused when either is used.
    view = finder.findRequiredView(source, R.id.rcv_product_review, "field 'rcvProductReview'");
    target.rcvProductReview = finder.castView(view, R.id.rcv_product_review, "field 'rcvProductReview'");
    // The review container and the praised-user container are bound like any other view; a layout
    // that omits either one makes bind throw for that holder.
    view = finder.findRequiredView(source, R.id.ll_product_review, "field 'llProductReview'");
    target.llProductReview = finder.castView(view, R.id.ll_product_review, "field 'llProductReview'");
    view = finder.findRequiredView(source, R.id.ll_product_praiseduser, "field 'llProductPraiseduser'");
    target.llProductPraiseduser = finder.castView(view, R.id.ll_product_praiseduser, "field 'llProductPraiseduser'");
  }

  /**
   * Nulling every field bound above drops the holder's references to its views; a field added to
   * bind but not here would keep its view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.sdvProductImage = null;
    target.tvProductContent = null;
    target.tvProductLowest = null;
    target.tvProductSrc = null;
    target.tvProductPrice = null;
    target.tvProductBuysize = null;
    target.tvProductName = null;
    target.tvProductReadcount = null;
    target.recyclerview = null;
    target.tvProductDesc = null;
    target.tvProductReview = null;
    target.rcvProductReview = null;
    target.llProductReview = null;
    target.llProductPraiseduser = null;
  }
}
