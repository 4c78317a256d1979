/*
 * Binds the two load-more footer icons of a holder by view ID, and sets both references back to
 * null on unbind.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class TriffyAdapter$LoadMoreViewHolder$$ViewBinder<T extends TriffyAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given field description when the ID is not in the layout,
    // so it never assigns null.
    view = finder.findRequiredView(source, R.id.item_load_more_icon_loading, "field 'iconLoading'");
    target.iconLoading = view;
    view = finder.findRequiredView(source, R.id.item_load_more_icon_finish, "field 'iconFinish'");
    target.iconFinish = view;
  }

  @Override
  public void unbind(T target) {
    target.iconLoading = null;
    target.iconFinish = null;
  }
}
