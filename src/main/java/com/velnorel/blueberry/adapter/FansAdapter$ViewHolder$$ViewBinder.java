/*
 * Connects FansAdapter.ViewHolder to its item layout for ButterKnife: bind finds the avatar, name
 * and button views in the source by id through findRequiredView, which stops with an error when a
 * view is absent, and casts each view to its field's type; unbind sets the same three fields back
 * to null so the holder lets go of the views.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class FansAdapter$ViewHolder$$ViewBinder<T extends FansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_fans_avart, "field 'imgFansAvart'");
    target.imgFansAvart = finder.castView(view, R.id.img_fans_avart, "field 'imgFansAvart'");
    view = finder.findRequiredView(source, R.id.text_fans_name, "field 'textFansName'");
    target.textFansName = finder.castView(view, R.id.text_fans_name, "field 'textFansName'");
    view = finder.findRequiredView(source, R.id.btn_fans, "field 'btnFans'");
    target.btnFans = finder.castView(view, R.id.btn_fans, "field 'btnFans'");
  }

  @Override public void unbind(T target) {
    target.imgFansAvart = null;
    target.textFansName = null;
    target.btnFans = null;
  }
}
