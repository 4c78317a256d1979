/*
 * Binds and clears the single label field of an option row holder, tvOptionName, from the row view
 * passed as source.
 */
package com.velnorel.blueberry.block;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class SearchOptionBlock$OptionAdapter$ViewHolder$$ViewBinder<T extends SearchOptionBlock.OptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a row layout without tv_option_name makes binding throw.
    view = finder.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName'");
    target.tvOptionName = finder.castView(view, R.id.tv_option_name, "field 'tvOptionName'");
  }

  @Override public void unbind(T target) {
    target.tvOptionName = null;
  }
}
