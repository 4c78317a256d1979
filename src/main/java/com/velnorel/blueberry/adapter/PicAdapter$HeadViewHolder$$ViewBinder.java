/*
 * Binds the header row's views to the fields of a PicAdapter.HeadViewHolder and later releases
 * them; it is the binder ButterKnife.bind looks up for HeadViewHolder. bind finds each view by id
 * under source, casts it to the field's type and stores it, and unbind sets the same six fields
 * back to null. The quoted field names in the strings only label error messages.
 */
package com.velnorel.blueberry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.view.CheckableImageView;

public class PicAdapter$HeadViewHolder$$ViewBinder<T extends PicAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each field takes the same two steps: findRequiredView throws when the id is absent under
	 * source instead of returning null, and castView throws when the found view is not of the
	 * field's declared type.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		View sdvUserpicImageView = (View)finder.findRequiredView(source, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");

		target.sdvUserpicImage = (SimpleDraweeView)finder.castView(sdvUserpicImageView, R.id.sdv_userpic_image, "field 'sdvUserpicImage'");

		View rcvUserpicPraisedUserView = (View)finder.findRequiredView(source, R.id.rcv_userpic_praiseduser, "field 'rcvUserpicPraiseduser'");

		target.rcvUserpicPraiseduser = (RecyclerView)finder.castView(rcvUserpicPraisedUserView, R.id.rcv_userpic_praiseduser, "field 'rcvUserpicPraiseduser'");

		View civUserpicPrisedView = (View)finder.findRequiredView(source, R.id.civ_userpic_prised, "field 'civUserpicPrised'");

		target.civUserpicPrised = (CheckableImageView)finder.castView(civUserpicPrisedView, R.id.civ_userpic_prised, "field 'civUserpicPrised'");

		View ivUserpicAddCollectView = (View)finder.findRequiredView(source, R.id.iv_userpic_add_collect, "field 'ivUserpicAddCollect'");

		target.ivUserpicAddCollect = (ImageView)finder.castView(ivUserpicAddCollectView, R.id.iv_userpic_add_collect, "field 'ivUserpicAddCollect'");

		View tvUserpicDescpView = (View)finder.findRequiredView(source, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");

		target.tvUserpicDescp = (TextView)finder.castView(tvUserpicDescpView, R.id.tv_userpic_descp, "field 'tvUserpicDescp'");

		View rvTabelView = (View)finder.findRequiredView(source, R.id.rv_tabel, "field 'rvTabel'");

		target.rvTabel = (RecyclerView)finder.castView(rvTabelView, R.id.rv_tabel, "field 'rvTabel'");

	}

	/**
	 * Clears exactly the six fields bind set, dropping the holder's references to those views.
	 */
	@Override
	public void unbind(T target)
	{
		target.sdvUserpicImage = null;

		target.rcvUserpicPraiseduser = null;

		target.civUserpicPrised = null;

		target.ivUserpicAddCollect = null;

		target.tvUserpicDescp = null;

		target.rvTabel = null;

	}

}
