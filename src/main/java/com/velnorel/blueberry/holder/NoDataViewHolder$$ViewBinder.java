/*
 * Fills the two view fields of a NoDataViewHolder from its item layout and clears them again.
 * ButterKnife.bind on the holder leads here, with the item view passed as the source.
 */
package com.velnorel.blueberry.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class NoDataViewHolder$$ViewBinder<T extends NoDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field when the layout lacks this id, so a
    // missing view fails during binding instead of showing up later as a null.
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override public void unbind(T target) {
    target.ivNodata = null;
    target.tvNodata = null;
  }
}
