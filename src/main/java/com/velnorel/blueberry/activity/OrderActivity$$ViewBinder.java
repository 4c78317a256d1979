/*
 * Fills OrderActivity's three @Bind fields from the inflated view and clears them again. bind
 * looks up each id with findRequiredView, which fails when the id is absent, then casts the view
 * to the field's type. unbind sets all three fields to null, so the activity keeps no view
 * references.
 */
package com.velnorel.blueberry.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager_order, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.pager_order, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tabs_order, "field 'tabsOrder'");
        target.tabsOrder = finder.castView(view, R.id.tabs_order, "field 'tabsOrder'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.tabsOrder = null;
        target.toolbar = null;
    }
}
