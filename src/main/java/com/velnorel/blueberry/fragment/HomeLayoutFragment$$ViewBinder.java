/*
 * Binds HomeLayoutFragment's title and search views from a view source and wires the search icon's
 * click to searchOnclick. bind runs from ButterKnife.bind, and unbind from ButterKnife.unbind
 * nulls the fields again.
 */
package com.velnorel.blueberry.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;

// Generated code from Butter Knife. Do not modify!
public class HomeLayoutFragment$$ViewBinder<T extends HomeLayoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'searchOnclick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchOnclick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.imgSearch = null;
  }
}
