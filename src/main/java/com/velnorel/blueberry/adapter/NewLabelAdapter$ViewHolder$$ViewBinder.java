/*
 * Looks up the single tv_tabel view in a NewLabelAdapter row and stores it in tvTabel as a
 * TextView; findRequiredView throws if the id is missing, and unbind sets the field back to null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class NewLabelAdapter$ViewHolder$$ViewBinder<T extends NewLabelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tabel, "field 'tvTabel'");
    target.tvTabel = finder.castView(view, R.id.tv_tabel, "field 'tvTabel'");
  }

  @Override public void unbind(T target) {
    target.tvTabel = null;
  }
}
