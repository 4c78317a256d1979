/*
 * Binds the FooterViewHolder's review avatar, push-review view and review editor by resource id.
 * Each is found with findRequiredView, whose quoted text names the field when the id is missing,
 * then cast to its field's type. unbind nulls the same three fields.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class ProduectDetailsAdapter$FooterViewHolder$$ViewBinder<T extends ProduectDetailsAdapter.FooterViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sdv_reivew_avatar,
				"field 'sdvReivewAvatar'");
		target.sdvReivewAvatar = finder.castView(view, R.id.sdv_reivew_avatar,
				"field 'sdvReivewAvatar'");
		view = finder.findRequiredView(source, R.id.iv_push_review,
				"field 'ivPushReview'");
		target.ivPushReview = finder.castView(view, R.id.iv_push_review,
				"field 'ivPushReview'");
		view = finder.findRequiredView(source, R.id.et_edit_review,
				"field 'etEditReview'");
		target.etEditReview = finder.castView(view, R.id.et_edit_review,
				"field 'etEditReview'");
	}

	@Override
	public void unbind(T target) {
		target.sdvReivewAvatar = null;
		target.ivPushReview = null;
		target.etEditReview = null;
	}
}
