/*
 * Used by ButterKnife.bind(this, itemView) in EditAdapter's NormalViewHolder to fill the name,
 * time and row fields from the inflated item_recyler_edit views, failing if any of the three is
 * missing or mistyped.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class EditAdapter$NormalViewHolder$$ViewBinder<T extends EditAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_edit_name, "field 'itemEditName'");
    target.itemEditName = finder.castView(view, R.id.item_edit_name, "field 'itemEditName'");
    view = finder.findRequiredView(source, R.id.item_edit_time, "field 'itemEditTime'");
    target.itemEditTime = finder.castView(view, R.id.item_edit_time, "field 'itemEditTime'");
    view = finder.findRequiredView(source, R.id.rel_my_collect, "field 'relMyCollect'");
    target.relMyCollect = finder.castView(view, R.id.rel_my_collect, "field 'relMyCollect'");
  }

  /**
   * After these fields are cleared, update would throw on its first setText unless the holder is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.itemEditName = null;
    target.itemEditTime = null;
    target.relMyCollect = null;
  }
}
