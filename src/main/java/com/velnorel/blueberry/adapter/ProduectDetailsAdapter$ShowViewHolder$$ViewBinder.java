/*
 * Binds the ShowViewHolder's description text, praise view and show image by resource id. Each
 * view is found with findRequiredView, whose quoted text names the field when the id is missing,
 * then cast to its field's type. unbind nulls the same three fields.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class ProduectDetailsAdapter$ShowViewHolder$$ViewBinder<T extends ProduectDetailsAdapter.ShowViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_show_descp,
				"field 'tvShowDescp'");
		target.tvShowDescp = finder.castView(view, R.id.tv_show_descp,
				"field 'tvShowDescp'");
		view = finder.findRequiredView(source, R.id.civ_show_prised,
				"field 'civShowPrised'");
		target.civShowPrised = finder.castView(view, R.id.civ_show_prised,
				"field 'civShowPrised'");
		view = finder.findRequiredView(source, R.id.sdv_show_image,
				"field 'sdvShowImage'");
		target.sdvShowImage = finder.castView(view, R.id.sdv_show_image,
				"field 'sdvShowImage'");
	}

	@Override
	public void unbind(T target) {
		target.tvShowDescp = null;
		target.civShowPrised = null;
		target.sdvShowImage = null;
	}
}
