/*
 * Links AddressListActivity's recycler view and empty-state layout to views found by id in source,
 * and clears both fields again on unbind.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class AddressListActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the field if the id is missing from source.
    view = finder.findRequiredView(source, R.id.recycler_activity_list, "field 'recyclerActivityList'");
    target.recyclerActivityList = finder.castView(view, R.id.recycler_activity_list, "field 'recyclerActivityList'");
    view = finder.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress'");
    target.llNoAddress = finder.castView(view, R.id.ll_no_address, "field 'llNoAddress'");
  }

  /**
   * Clearing the fields keeps the activity from holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerActivityList = null;
    target.llNoAddress = null;
  }
}
