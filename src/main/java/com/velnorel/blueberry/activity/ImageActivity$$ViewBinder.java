/*
 * Fills ImageActivity's viewpager and recyclerview fields from the views with matching ids in the
 * source, failing through findRequiredView when an id is absent. unbind sets both fields back to
 * null.
 */
package com.velnorel.blueberry.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class ImageActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.recyclerview = null;
  }
}
