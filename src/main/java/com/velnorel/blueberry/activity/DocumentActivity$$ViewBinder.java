/*
 * Connects DocumentActivity's five RelativeLayout rows to their layout ids for ButterKnife. For
 * each row, bind performs a required-view lookup by id, then a cast to the field's declared type.
 * The "field '...'" description names the field in any error. unbind sets the same five fields to
 * null, so the activity keeps no view references after teardown.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class DocumentActivity$$ViewBinder<T extends DocumentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Rows are looked up in declaration order, and a missing id raises an error at that row, so the
   * remaining rows are not assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_web_url_document, "field 'relWebUrlDocument'");
    target.relWebUrlDocument = finder.castView(view, R.id.rel_web_url_document, "field 'relWebUrlDocument'");
    view = finder.findRequiredView(source, R.id.rel_web_url_privacy, "field 'relWebUrlPrivacy'");
    target.relWebUrlPrivacy = finder.castView(view, R.id.rel_web_url_privacy, "field 'relWebUrlPrivacy'");
    view = finder.findRequiredView(source, R.id.rel_web_url_mian, "field 'relWebUrlMian'");
    target.relWebUrlMian = finder.castView(view, R.id.rel_web_url_mian, "field 'relWebUrlMian'");
    view = finder.findRequiredView(source, R.id.rel_web_url_back, "field 'relWebUrlBack'");
    target.relWebUrlBack = finder.castView(view, R.id.rel_web_url_back, "field 'relWebUrlBack'");
    view = finder.findRequiredView(source, R.id.rel_web_url_triffy, "field 'relWebUrlTriffy'");
    target.relWebUrlTriffy = finder.castView(view, R.id.rel_web_url_triffy, "field 'relWebUrlTriffy'");
  }

  /**
   * Clears every field that bind assigned. Adding a row means updating both bind and unbind.
   */
  @Override public void unbind(T target) {
    target.relWebUrlDocument = null;
    target.relWebUrlPrivacy = null;
    target.relWebUrlMian = null;
    target.relWebUrlBack = null;
    target.relWebUrlTriffy = null;
  }
}
