/*
 * Fills TriffyActivity's five view fields from a view source and clears them again. bind looks up
 * each id with findRequiredView, which takes a field description to name in its error, and then
 * casts the view to the field's type. unbind sets every field back to null.
 */
package com.velnorel.blueberry.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class TriffyActivity$$ViewBinder<T extends TriffyActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar_tiffy, "field 'appbarTiffy'");
    target.appbarTiffy = finder.castView(view, R.id.appbar_tiffy, "field 'appbarTiffy'");
    view = finder.findRequiredView(source, R.id.recylerview, "field 'recylerview'");
    target.recylerview = finder.castView(view, R.id.recylerview, "field 'recylerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer refers to any of the views, and touching these fields
    // before the next bind would throw a NullPointerException.
    target.toolbar = null;
    target.appbarTiffy = null;
    target.recylerview = null;
    target.refreshLayout = null;
    target.fab = null;
  }
}
