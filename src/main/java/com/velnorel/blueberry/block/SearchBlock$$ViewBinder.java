/*
 * Finds the search block's text field and cancel button by id under the given source and stores
 * them in its fields. Unbind clears both fields so the block no longer holds those views.
 */
package com.velnorel.blueberry.block;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class SearchBlock$$ViewBinder<T extends SearchBlock> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description appears in the error raised when this id is missing.
    view = finder.findRequiredView(source, R.id.edit_search_waybill, "field 'editSearchWaybill'");
    target.editSearchWaybill = finder.castView(view, R.id.edit_search_waybill, "field 'editSearchWaybill'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override public void unbind(T target) {
    target.editSearchWaybill = null;
    target.tvCancel = null;
  }
}
