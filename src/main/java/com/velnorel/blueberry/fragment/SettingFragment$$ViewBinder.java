/*
 * Connects the five settings views of a SettingFragment to its fields, in the ButterKnife
 * ViewBinder form. bind looks up each view id in the source, stores the cast view in the matching
 * field and gives it a click listener that calls settingClick with the clicked view. unbind sets
 * the same five fields back to null, so the fragment lets go of its views. The field names and
 * resource ids here must match the @Bind and @OnClick annotations on SettingFragment.
 */
package com.velnorel.blueberry.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;

/**
 * Suppresses the unchecked generic cast that castView makes into each field's type.
 */
@SuppressWarnings("unchecked")
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the message quotes this
        // description of the field and method.
        view = (View) finder.findRequiredView(source, R.id.rel_setting_doucment, "field 'relSettingDoucment' and method 'settingClick'");
        target.relSettingDoucment = finder.castView(view, R.id.rel_setting_doucment, "field 'relSettingDoucment'");
        // DebouncingOnClickListener drops taps that follow too quickly on one another, and since
        // all five listeners pass the clicked view, settingClick tells them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rel_setting_aboutus, "field 'relSettingAboutus' and method 'settingClick'");
        target.relSettingAboutus = finder.castView(view, R.id.rel_setting_aboutus, "field 'relSettingAboutus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rel_setting_rate, "field 'relSettingRate' and method 'settingClick'");
        target.relSettingRate = finder.castView(view, R.id.rel_setting_rate, "field 'relSettingRate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rel_setting_clear_cache, "field 'relSettingClearCache' and method 'settingClick'");
        target.relSettingClearCache = finder.castView(view, R.id.rel_setting_clear_cache, "field 'relSettingClearCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout' and method 'settingClick'");
        target.btnSettingLogout = finder.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after the view is gone keeps the fragment from holding dead views.
        target.relSettingDoucment = null;
        target.relSettingAboutus = null;
        target.relSettingRate = null;
        target.relSettingClearCache = null;
        target.btnSettingLogout = null;
    }
}
