/*
 * Binds the eleven view fields of ProduectDetailsAdapter.HeadViewHolder by resource id and wires
 * one click handler. Each view is found with findRequiredView and cast to its field's type with
 * castView. The add-collect view also gets a DebouncingOnClickListener that calls the holder's
 * addCollect method. unbind nulls all eleven fields but leaves that listener attached to the view.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;

public class ProduectDetailsAdapter$HeadViewHolder$$ViewBinder<T extends ProduectDetailsAdapter.HeadViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.rv_product_image,
				"field 'rvProductImage'");
		target.rvProductImage = finder.castView(view, R.id.rv_product_image,
				"field 'rvProductImage'");
		view = finder.findRequiredView(source, R.id.tv_product_info_brand,
				"field 'tvProductInfoBrand'");
		target.tvProductInfoBrand = finder.castView(view,
				R.id.tv_product_info_brand, "field 'tvProductInfoBrand'");
		view = finder.findRequiredView(source, R.id.tv_product_info_name,
				"field 'tvProductInfoName'");
		target.tvProductInfoName = finder.castView(view,
				R.id.tv_product_info_name, "field 'tvProductInfoName'");
		view = finder.findRequiredView(source, R.id.tv_product_price,
				"field 'tvProductPrice'");
		target.tvProductPrice = finder.castView(view, R.id.tv_product_price,
				"field 'tvProductPrice'");
		view = finder
				.findRequiredView(source, R.id.tv_product_src, "field 'tvProductSrc'");
		target.tvProductSrc = finder.castView(view, R.id.tv_product_src,
				"field 'tvProductSrc'");
		view = finder.findRequiredView(source, R.id.civ_product_prised,
				"field 'civProductPrised'");
		target.civProductPrised = finder.castView(view,
				R.id.civ_product_prised, "field 'civProductPrised'");
		view = finder.findRequiredView(source, R.id.tv_product_prised_num,
				"field 'tvProductPrisedNum'");
		target.tvProductPrisedNum = finder.castView(view,
				R.id.tv_product_prised_num, "field 'tvProductPrisedNum'");
		view = finder.findRequiredView(source, R.id.rl_product_prised,
				"field 'rlProductPrised'");
		target.rlProductPrised = finder.castView(view, R.id.rl_product_prised,
				"field 'rlProductPrised'");
		// The quoted text names both the field and addCollect, because this one lookup serves both
		// the field binding and the click wiring.
		view = finder.findRequiredView(source, R.id.tv_product_add_collect,
				"field 'tvProductAddCollect' and method 'addCollect'");
		target.tvProductAddCollect = finder.castView(view,
				R.id.tv_product_add_collect, "field 'tvProductAddCollect'");
		// view still holds the add-collect view here, so the listener has to be attached before
		// view is reused for tv_product_openinfo. The debouncing listener ignores repeat taps that
		// arrive in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// target is declared final in bind so this anonymous listener can capture it and
				// call addCollect on the same holder.
				target.addCollect();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_product_openinfo,
				"field 'tvProductOpeninfo'");
		target.tvProductOpeninfo = finder.castView(view,
				R.id.tv_product_openinfo, "field 'tvProductOpeninfo'");
	}

	@Override
	public void unbind(T target) {
		target.viewpager = null;
		target.rvProductImage = null;
		target.tvProductInfoBrand = null;
		target.tvProductInfoName = null;
		target.tvProductPrice = null;
		target.tvProductSrc = null;
		target.civProductPrised = null;
		target.tvProductPrisedNum = null;
		target.rlProductPrised = null;
		target.tvProductAddCollect = null;
		target.tvProductOpeninfo = null;
	}
}
