/*
 * Binds the six views of a DiscountAdapter item holder by ID and clears them again. bind finds
 * each view in the source through the finder, casts it to the field's type and assigns it to the
 * holder. unbind sets the same six fields back to null, so it pairs with an earlier bind on the
 * same holder.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class DiscountAdapter$ViewHolder$$ViewBinder<T extends DiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws, naming the quoted field, when
   * the ID is absent. So every one of these IDs must exist in the inflated item layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_hot_product, "field 'imgHotProduct'");
    target.imgHotProduct = finder.castView(view, R.id.img_hot_product, "field 'imgHotProduct'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    view = finder.findRequiredView(source, R.id.text_product_max_price, "field 'textProductMaxPrice'");
    target.textProductMaxPrice = finder.castView(view, R.id.text_product_max_price, "field 'textProductMaxPrice'");
    view = finder.findRequiredView(source, R.id.text_product_spread, "field 'textProductSpread'");
    target.textProductSpread = finder.castView(view, R.id.text_product_spread, "field 'textProductSpread'");
    view = finder.findRequiredView(source, R.id.text_product_min_price, "field 'textProductMinPrice'");
    target.textProductMinPrice = finder.castView(view, R.id.text_product_min_price, "field 'textProductMinPrice'");
    view = finder.findRequiredView(source, R.id.text_percent, "field 'textPercent'");
    target.textPercent = finder.castView(view, R.id.text_percent, "field 'textPercent'");
  }

  /**
   * Drops the view references so the holder no longer keeps the card's views reachable. The fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imgHotProduct = null;
    target.textProductName = null;
    target.textProductMaxPrice = null;
    target.textProductSpread = null;
    target.textProductMinPrice = null;
    target.textPercent = null;
  }
}
