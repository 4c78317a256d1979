/*
 * Links BrandActivity's toolbar, background and avatar images, name and blur text views, and
 * header layout to views found by id in source. It is driven by the ButterKnife.bind call in
 * onCreate. unbind nulls the same six fields.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class BrandActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.BrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the field if its id is missing from source.
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_backgroung, "field 'imgBackgroung'");
    target.imgBackgroung = finder.castView(view, R.id.img_backgroung, "field 'imgBackgroung'");
    view = finder.findRequiredView(source, R.id.text_blur, "field 'textBlur'");
    target.textBlur = finder.castView(view, R.id.text_blur, "field 'textBlur'");
    view = finder.findRequiredView(source, R.id.text_user_info_name, "field 'textUserInfoName'");
    target.textUserInfoName = finder.castView(view, R.id.text_user_info_name, "field 'textUserInfoName'");
    view = finder.findRequiredView(source, R.id.ic_info_detail_head, "field 'icInfoDetailHead'");
    target.icInfoDetailHead = finder.castView(view, R.id.ic_info_detail_head, "field 'icInfoDetailHead'");
    view = finder.findRequiredView(source, R.id.rel_infor_back, "field 'relInforBack'");
    target.relInforBack = finder.castView(view, R.id.rel_infor_back, "field 'relInforBack'");
  }

  /**
   * After unbind, the activity no longer references these views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imgBackgroung = null;
    target.textBlur = null;
    target.textUserInfoName = null;
    target.icInfoDetailHead = null;
    target.relInforBack = null;
  }
}
