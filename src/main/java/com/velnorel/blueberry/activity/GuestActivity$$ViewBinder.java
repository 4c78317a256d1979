/*
 * Looks up each view the guest profile screen needs in the given source by resource id, casts it
 * to its field type and stores it on the target activity. It also hooks the two counter views and
 * the two follow views to the activity's click handlers. bind must run after the layout is
 * inflated, because every lookup is required. unbind drops the activity's references to the views
 * again.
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

public class GuestActivity$$ViewBinder<T extends GuestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Each setOnClickListener call attaches
        // to whatever this holds at that moment, so it must stay right after its own
        // findRequiredView.
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted text names
        // the field in that error. castView fails the same way if the view is not the field's
        // type. A failure part way through leaves the earlier fields already assigned.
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
        // The description names both the field and the handler because this one view serves both
        // roles.
        view = finder.findRequiredView(source, R.id.text_userinfo_attention_num, "field 'textUserinfoAttentionNum' and method 'userInfoClick'");
        target.textUserinfoAttentionNum = finder.castView(view, R.id.text_userinfo_attention_num, "field 'textUserinfoAttentionNum'");
        // Clicks pass through a debouncing listener, which drops a click that follows another too
        // closely. They then reach userInfoClick with the clicked view, so the handler can branch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userInfoClick(p0);
            }
        });
        // This view uses the same handler as the attention count. userInfoClick tells the two
        // apart only by view id, so these ids must match the cases it switches on.
        view = finder.findRequiredView(source, R.id.text_userinfo_fans_num, "field 'textUserinfoFansNum' and method 'userInfoClick'");
        target.textUserinfoFansNum = finder.castView(view, R.id.text_userinfo_fans_num, "field 'textUserinfoFansNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // Both the follow and unfollow views go through attentionClick. A debounced double tap
        // cannot send two concern requests from one press.
        view = finder.findRequiredView(source, R.id.text_attention, "field 'textAttention' and method 'attentionClick'");
        target.textAttention = finder.castView(view, R.id.text_attention, "field 'textAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attentionClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_unattention, "field 'textUnAttention' and method 'attentionClick'");
        target.textUnAttention = finder.castView(view, R.id.text_unattention, "field 'textUnAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attentionClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is nulled here, in the same order. The views themselves
        // keep the listeners set in bind.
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
        target.textAttention = null;
        target.textUnAttention = null;
    }
}
