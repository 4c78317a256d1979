/*
 * Finds sdv_praiseduser_avatar in the source view, casts it to the type of
 * ViewHolder.sdvPraiseduserAvatar and stores it there; unbind sets that one field back to null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class PraiseduserGridAdapter$ViewHolder$$ViewBinder<T extends PraiseduserGridAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sdv_praiseduser_avatar,
				"field 'sdvPraiseduserAvatar'");
		target.sdvPraiseduserAvatar = finder.castView(view,
				R.id.sdv_praiseduser_avatar, "field 'sdvPraiseduserAvatar'");
	}

	@Override
	public void unbind(T target) {
		target.sdvPraiseduserAvatar = null;
	}
}
