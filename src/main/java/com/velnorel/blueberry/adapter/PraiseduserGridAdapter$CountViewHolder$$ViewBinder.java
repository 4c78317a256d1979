/*
 * Finds tv_praiseduser_count in the source view, casts it to the type of
 * CountViewHolder.tvPraiseduserCount and stores it there; unbind sets that one field back to null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class PraiseduserGridAdapter$CountViewHolder$$ViewBinder<T extends PraiseduserGridAdapter.CountViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_praiseduser_count,
				"field 'tvPraiseduserCount'");
		target.tvPraiseduserCount = finder.castView(view,
				R.id.tv_praiseduser_count, "field 'tvPraiseduserCount'");
	}

	@Override
	public void unbind(T target) {
		target.tvPraiseduserCount = null;
	}
}
