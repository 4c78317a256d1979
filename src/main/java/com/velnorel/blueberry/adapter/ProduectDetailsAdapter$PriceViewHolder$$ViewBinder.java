/*
 * Binds the PriceViewHolder's price-count and more-price views. Each is found by resource id with
 * findRequiredView, whose quoted text names the field when the id is missing, then cast to its
 * field's type. unbind sets both fields back to null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class ProduectDetailsAdapter$PriceViewHolder$$ViewBinder<T extends ProduectDetailsAdapter.PriceViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_product_price_num,
				"field 'tvProductPriceNum'");
		target.tvProductPriceNum = finder.castView(view,
				R.id.tv_product_price_num, "field 'tvProductPriceNum'");
		view = finder.findRequiredView(source, R.id.tv_product_moreprice,
				"field 'tvProductMoreprice'");
		target.tvProductMoreprice = finder.castView(view,
				R.id.tv_product_moreprice, "field 'tvProductMoreprice'");
	}

	@Override
	public void unbind(T target) {
		target.tvProductPriceNum = null;
		target.tvProductMoreprice = null;
	}
}
