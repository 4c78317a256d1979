/*
 * Copies references to the product detail views of a FeedContextMenu into its package-private
 * fields, and clears them again. bind looks up each id with ButterKnife's findRequiredView, which
 * throws with the quoted field description if the view is missing. It then casts the view to the
 * field's declared type with castView. unbind nulls the same seven fields so the menu stops
 * holding its views.
 */
package com.velnorel.blueberry.view;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class FeedContextMenu$$ViewBinder<T extends FeedContextMenu> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view by id and assigns it, so every id must exist in the source
   * hierarchy and must match its field's type, or binding stops with an exception.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tl_product_info, "field 'tlProductInfo'");
    target.tlProductInfo = finder.castView(view, R.id.tl_product_info, "field 'tlProductInfo'");
  }

  /**
   * Clears exactly the fields bind set, in the same order. After this, any use of them in the
   * target throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvProductCate = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductArtno = null;
    target.tvProductTime2market = null;
    target.tvProductDesc = null;
    target.tlProductInfo = null;
  }
}
