/*
 * Attaches UserInfoActivity's annotated fields and click handler to its views. bind looks up each
 * id in source, casts the view to the field's type and stores it on target. findRequiredView fails
 * on a missing id with a message naming the field. The two count TextViews also get click
 * listeners that forward to userInfoClick. unbind nulls every field so the activity stops holding
 * those views.
 */
package com.velnorel.blueberry.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class UserInfoActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each field is assigned right after its
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.ic_info_detail_head, "field 'icInfoDetailHead'");
    target.icInfoDetailHead = finder.castView(view, R.id.ic_info_detail_head, "field 'icInfoDetailHead'");
    view = finder.findRequiredView(source, R.id.rel_infor_back, "field 'relInforBack'");
    target.relInforBack = finder.castView(view, R.id.rel_infor_back, "field 'relInforBack'");
    view = finder.findRequiredView(source, R.id.img_backgroung, "field 'imgBackgroung'");
    target.imgBackgroung = finder.castView(view, R.id.img_backgroung, "field 'imgBackgroung'");
    view = finder.findRequiredView(source, R.id.text_blur, "field 'textBlur'");
    target.textBlur = finder.castView(view, R.id.text_blur, "field 'textBlur'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.text_userinfo_attention_num, "field 'textUserinfoAttentionNum' and method 'userInfoClick'");
    target.textUserinfoAttentionNum = finder.castView(view, R.id.text_userinfo_attention_num, "field 'textUserinfoAttentionNum'");
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens NormalActivity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userInfoClick(p0);
        }
      });
    // The fans label gets the same handler; userInfoClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.text_userinfo_fans_num, "field 'textUserinfoFansNum' and method 'userInfoClick'");
    target.textUserinfoFansNum = finder.castView(view, R.id.text_userinfo_fans_num, "field 'textUserinfoFansNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_user_info_name, "field 'textUserInfoName'");
    target.textUserInfoName = finder.castView(view, R.id.text_user_info_name, "field 'textUserInfoName'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.user_pager, "field 'userPager'");
    target.userPager = finder.castView(view, R.id.user_pager, "field 'userPager'");
    view = finder.findRequiredView(source, R.id.tabs_user_info, "field 'tabsUserInfo'");
    target.tabsUserInfo = finder.castView(view, R.id.tabs_user_info, "field 'tabsUserInfo'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.icInfoDetailHead = null;
    target.relInforBack = null;
    target.imgBackgroung = null;
    target.textBlur = null;
    target.mToolbar = null;
    target.textUserinfoAttentionNum = null;
    target.textUserinfoFansNum = null;
    target.textUserInfoName = null;
    target.collapsingToolbar = null;
    target.userPager = null;
    target.tabsUserInfo = null;
  }
}
