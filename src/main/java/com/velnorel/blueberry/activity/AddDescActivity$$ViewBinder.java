/*
 * Connects the four view fields of AddDescActivity to views found by id through the ButterKnife
 * finder, and sets them to null on unbind.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class AddDescActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.AddDescActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and is cast to the field's type; the string given names the field for
   * the finder's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ed_desc, "field 'edDesc'");
    target.edDesc = finder.castView(view, R.id.ed_desc, "field 'edDesc'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tagGroup'");
    target.tagGroup = finder.castView(view, R.id.tag_group, "field 'tagGroup'");
    view = finder.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel'");
    target.tvAddLabel = finder.castView(view, R.id.tv_add_label, "field 'tvAddLabel'");
  }

  /**
   * Clears the references so the views are no longer held through the activity.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.edDesc = null;
    target.tagGroup = null;
    target.tvAddLabel = null;
  }
}
