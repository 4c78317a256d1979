/*
 * Wires ChangeInfoActivity's two MaterialEditText fields and its confirm button to their layout
 * views for ButterKnife. bind looks up each id as a required view and then casts it to the field's
 * declared type. unbind nulls the same three fields, so the activity keeps no view references
 * after teardown.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class ChangeInfoActivity$$ViewBinder<T extends ChangeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted "field '...'" text names the field in the error ButterKnife raises if this id is
    // absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.change_edittext_introduction, "field 'changeEdittextIntroduction'");
    target.changeEdittextIntroduction = finder.castView(view, R.id.change_edittext_introduction, "field 'changeEdittextIntroduction'");
    view = finder.findRequiredView(source, R.id.change_edittext_name, "field 'changeEdittextName'");
    target.changeEdittextName = finder.castView(view, R.id.change_edittext_name, "field 'changeEdittextName'");
    view = finder.findRequiredView(source, R.id.btn_changeinfo_confirm, "field 'btnChangeinfoConfirm'");
    target.btnChangeinfoConfirm = finder.castView(view, R.id.btn_changeinfo_confirm, "field 'btnChangeinfoConfirm'");
  }

  @Override public void unbind(T target) {
    target.changeEdittextIntroduction = null;
    target.changeEdittextName = null;
    target.btnChangeinfoConfirm = null;
  }
}
