/*
 * Wires the six row views of a PriceListViewHolder. It resolves each id against the source view,
 * casts the result to the type of its field and stores it, and unbind drops all six references.
 * Every lookup is required, so a layout without one of these ids stops binding with an error
 * naming the field.
 */
package com.velnorel.blueberry.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class PriceListViewHolder$$ViewBinder<T extends PriceListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_product_image, "field 'sdvProductImage'");
    // castView returns the type the target field needs. A layout that puts a plain view where the
    // SimpleDraweeView field expects its own type fails here, not when the view is first used.
    target.sdvProductImage = finder.castView(view, R.id.sdv_product_image, "field 'sdvProductImage'");
    view = finder.findRequiredView(source, R.id.tv_product_src, "field 'tvProductSrc'");
    target.tvProductSrc = finder.castView(view, R.id.tv_product_src, "field 'tvProductSrc'");
    view = finder.findRequiredView(source, R.id.iv_product_type, "field 'ivProductType'");
    target.ivProductType = finder.castView(view, R.id.iv_product_type, "field 'ivProductType'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.tv_soleout, "field 'tvSoleout'");
    target.tvSoleout = finder.castView(view, R.id.tv_soleout, "field 'tvSoleout'");
  }

  /**
   * Sets every bound field to null so the holder no longer refers to the views. The fields must be
   * bound again before they are read.
   */
  @Override public void unbind(T target) {
    target.sdvProductImage = null;
    target.tvProductSrc = null;
    target.ivProductType = null;
    target.tvProductPrice = null;
    target.llPrice = null;
    target.tvSoleout = null;
  }
}
