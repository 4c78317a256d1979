/*
 * Wires the product details screen's views into a ProductDetailsActivity for ButterKnife, then
 * clears those references again. bind looks up each view by resource id in the given source, casts
 * it to the type of the matching target field and assigns it. It then attaches click listeners
 * that forward to three target methods. unbind sets every view field back to null and leaves the
 * click listeners alone. bind must run after the layout is inflated, and the fields it writes are
 * the ones the activity reads.
 */
package com.velnorel.blueberry.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.MyRecycleView;

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up through the Finder, which knows how to search the source object, here the
   * activity passed by ButterKnife.bind(this). Every lookup is required, so a layout missing any
   * of these ids makes bind throw instead of leaving a field null. The quoted description only
   * feeds the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent, and castView fails
    // with the same description when the view is not an instance of the field's declared type,
    // such as MyRecycleView here.
    view = finder.findRequiredView(source, R.id.rv_product_price, "field 'rvProductPrice'");
    target.rvProductPrice = finder.castView(view, R.id.rv_product_price, "field 'rvProductPrice'");
    view = finder.findRequiredView(source, R.id.rv_product_image, "field 'rvProductImage'");
    target.rvProductImage = finder.castView(view, R.id.rv_product_image, "field 'rvProductImage'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_product_review_num, "field 'tvProductReviewNum'");
    target.tvProductReviewNum = finder.castView(view, R.id.tv_product_review_num, "field 'tvProductReviewNum'");
    view = finder.findRequiredView(source, R.id.tv_product_show_num, "field 'tvProductShowNum'");
    target.tvProductShowNum = finder.castView(view, R.id.tv_product_show_num, "field 'tvProductShowNum'");
    view = finder.findRequiredView(source, R.id.tv_product_cate, "field 'tvProductCate'");
    target.tvProductCate = finder.castView(view, R.id.tv_product_cate, "field 'tvProductCate'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_brand, "field 'tvProductBrand'");
    target.tvProductBrand = finder.castView(view, R.id.tv_product_brand, "field 'tvProductBrand'");
    view = finder.findRequiredView(source, R.id.tv_product_artno, "field 'tvProductArtno'");
    target.tvProductArtno = finder.castView(view, R.id.tv_product_artno, "field 'tvProductArtno'");
    view = finder.findRequiredView(source, R.id.tv_product_time2market, "field 'tvProductTime2market'");
    target.tvProductTime2market = finder.castView(view, R.id.tv_product_time2market, "field 'tvProductTime2market'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tvProductDesc'");
    target.tvProductDesc = finder.castView(view, R.id.tv_product_desc, "field 'tvProductDesc'");
    view = finder.findRequiredView(source, R.id.tv_product_info_name, "field 'tvProductInfoName'");
    target.tvProductInfoName = finder.castView(view, R.id.tv_product_info_name, "field 'tvProductInfoName'");
    // tv_product_price is a separate id from rv_product_price bound at the top. The first is the
    // TextView holding the price, the second the price list.
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_src, "field 'tvProductSrc'");
    target.tvProductSrc = finder.castView(view, R.id.tv_product_src, "field 'tvProductSrc'");
    view = finder.findRequiredView(source, R.id.tv_product_openinfo, "field 'tvProductOpeninfo'");
    target.tvProductOpeninfo = finder.castView(view, R.id.tv_product_openinfo, "field 'tvProductOpeninfo'");
    view = finder.findRequiredView(source, R.id.tv_product_closeinfo, "field 'tvProductCloseinfo'");
    target.tvProductCloseinfo = finder.castView(view, R.id.tv_product_closeinfo, "field 'tvProductCloseinfo'");
    view = finder.findRequiredView(source, R.id.tl_product_info, "field 'tlProductInfo'");
    target.tlProductInfo = finder.castView(view, R.id.tl_product_info, "field 'tlProductInfo'");
    view = finder.findRequiredView(source, R.id.rv_product_review, "field 'rvProductReview'");
    target.rvProductReview = finder.castView(view, R.id.rv_product_review, "field 'rvProductReview'");
    view = finder.findRequiredView(source, R.id.rv_product_show, "field 'rvProductShow'");
    target.rvProductShow = finder.castView(view, R.id.rv_product_show, "field 'rvProductShow'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    // The prised row spans four ids: the checkable icon, the count, the label and the clickable
    // container that the activity wires up itself.
    view = finder.findRequiredView(source, R.id.civ_product_prised, "field 'civProductPrised'");
    target.civProductPrised = finder.castView(view, R.id.civ_product_prised, "field 'civProductPrised'");
    view = finder.findRequiredView(source, R.id.tv_product_prised_num, "field 'tvProductPrisedNum'");
    target.tvProductPrisedNum = finder.castView(view, R.id.tv_product_prised_num, "field 'tvProductPrisedNum'");
    view = finder.findRequiredView(source, R.id.tv_product_prised, "field 'tvProductPrised'");
    target.tvProductPrised = finder.castView(view, R.id.tv_product_prised, "field 'tvProductPrised'");
    view = finder.findRequiredView(source, R.id.rl_product_prised, "field 'rlProductPrised'");
    target.rlProductPrised = finder.castView(view, R.id.rl_product_prised, "field 'rlProductPrised'");
    view = finder.findRequiredView(source, R.id.tv_product_buy, "field 'tvProductBuy'");
    target.tvProductBuy = finder.castView(view, R.id.tv_product_buy, "field 'tvProductBuy'");
    // Method bindings only need the view to attach a listener, so nothing is stored on the target,
    // and unbind has no matching line for these three ids.
    view = finder.findRequiredView(source, R.id.tv_product_moreprice, "method 'morePrice'");
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before it
    // re-enables itself, so a quick double tap reaches morePrice once. The clicked view, p0, is
    // not passed on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.morePrice();
        }
      });
    // Same pattern as above; addCollect handles its own login check and dialog.
    view = finder.findRequiredView(source, R.id.tv_product_add_collect, "method 'addCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addCollect();
        }
      });
    // Forwards to moreReview, which reads pic on the target, so this click only works after the
    // activity has filled that field.
    view = finder.findRequiredView(source, R.id.tv_product_morereview, "method 'moreReview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.moreReview();
        }
      });
  }

  /**
   * Only the view fields are cleared, in the same order bind assigned them. The three click
   * listeners stay on their views, still holding the target.
   */
  @Override public void unbind(T target) {
    target.rvProductPrice = null;
    target.rvProductImage = null;
    target.viewpager = null;
    target.tvProductReviewNum = null;
    target.tvProductShowNum = null;
    target.tvProductCate = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductArtno = null;
    target.tvProductTime2market = null;
    target.tvProductDesc = null;
    target.tvProductInfoName = null;
    target.tvProductPrice = null;
    target.tvProductSrc = null;
    target.tvProductOpeninfo = null;
    target.tvProductCloseinfo = null;
    target.tlProductInfo = null;
    target.rvProductReview = null;
    target.rvProductShow = null;
    target.llNodata = null;
    target.civProductPrised = null;
    target.tvProductPrisedNum = null;
    target.tvProductPrised = null;
    target.rlProductPrised = null;
    target.tvProductBuy = null;
  }
}
