/*
 * Binds the seven view fields of a PicAdapter.SinglegoodViewHolder by resource id, and clears them
 * again on unbind. Each view is found in the source with findRequiredView, whose quoted text names
 * the field when the id is missing. castView then casts it to the field's declared type before it
 * is stored on the holder.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class PicAdapter$SinglegoodViewHolder$$ViewBinder<T extends PicAdapter.SinglegoodViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, so each castView must come straight after its own
		// findRequiredView, before the next lookup overwrites view.
		View view;
		view = finder.findRequiredView(source, R.id.sdv_singlegood_avatar,
				"field 'sdvSinglegoodAvatar'");
		target.sdvSinglegoodAvatar = finder.castView(view,
				R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
		view = finder.findRequiredView(source, R.id.tv_soleout, "field 'tvSoleout'");
		target.tvSoleout = finder.castView(view, R.id.tv_soleout, "field 'tvSoleout'");
		view = finder.findRequiredView(source, R.id.tv_singlegood_lowest,
				"field 'tvSinglegoodLowest'");
		target.tvSinglegoodLowest = finder.castView(view,
				R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
		view = finder.findRequiredView(source, R.id.tv_singlegood_src,
				"field 'tvSinglegoodSrc'");
		target.tvSinglegoodSrc = finder.castView(view, R.id.tv_singlegood_src,
				"field 'tvSinglegoodSrc'");
		view = finder.findRequiredView(source, R.id.tv_singlegood_brand,
				"field 'tvSinglegoodBrand'");
		target.tvSinglegoodBrand = finder.castView(view,
				R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
		view = finder.findRequiredView(source, R.id.iv_singlegood_right,
				"field 'ivSinglegoodRight'");
		target.ivSinglegoodRight = finder.castView(view,
				R.id.iv_singlegood_right, "field 'ivSinglegoodRight'");
		view = finder.findRequiredView(source, R.id.ll_singlegood,
				"field 'llSinglegood'");
		target.llSinglegood = finder.castView(view, R.id.ll_singlegood,
				"field 'llSinglegood'");
	}

	@Override
	public void unbind(T target) {
		target.sdvSinglegoodAvatar = null;
		target.tvSoleout = null;
		target.tvSinglegoodLowest = null;
		target.tvSinglegoodSrc = null;
		target.tvSinglegoodBrand = null;
		target.ivSinglegoodRight = null;
		target.llSinglegood = null;
	}
}
