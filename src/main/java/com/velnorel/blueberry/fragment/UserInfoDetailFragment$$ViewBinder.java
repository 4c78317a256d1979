/*
 * Connects the views of an inflated user-info detail layout to the fields of a
 * UserInfoDetailFragment and wires its clickable rows to that fragment's detailClick. bind looks
 * up each view by resource id inside source through the Finder, casts it to the field's type and
 * assigns it. It must therefore run once the layout exists and before the fragment reads those
 * fields. Five row containers get a debouncing click listener that hands the clicked view to
 * detailClick, where the view id picks the action. unbind clears every field that bind set and is
 * meant to run when the fragment's view is torn down.
 */
package com.velnorel.blueberry.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class UserInfoDetailFragment$$ViewBinder<T extends UserInfoDetailFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the description string if an id is absent from
   * source, and castView fails if the view is not of the field's type. A layout missing any of
   * these ids stops binding rather than leaving a null field behind.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_user_info_detail_id, "field 'textUserInfoDetailId'");
    target.textUserInfoDetailId = finder.castView(view, R.id.text_user_info_detail_id, "field 'textUserInfoDetailId'");
    view = finder.findRequiredView(source, R.id.rel_user_info_detail_id, "field 'relUserInfoDetailId'");
    target.relUserInfoDetailId = finder.castView(view, R.id.rel_user_info_detail_id, "field 'relUserInfoDetailId'");
    view = finder.findRequiredView(source, R.id.ic_user_info_detail_head, "field 'icUserInfoDetailHead'");
    target.icUserInfoDetailHead = finder.castView(view, R.id.ic_user_info_detail_head, "field 'icUserInfoDetailHead'");
    view = finder.findRequiredView(source, R.id.img_user_info_detail_avart_right, "field 'imgUserInfoDetailAvartRight'");
    target.imgUserInfoDetailAvartRight = finder.castView(view, R.id.img_user_info_detail_avart_right, "field 'imgUserInfoDetailAvartRight'");
    // The local view is reused for every lookup, so the listener must be attached right after this
    // lookup, before view is reassigned, or it would land on the next view. The description names
    // both the field and detailClick, so a missing-view error points at both.
    view = finder.findRequiredView(source, R.id.rel_user_info_detail_avart, "field 'relUserInfoDetailAvart' and method 'detailClick'");
    target.relUserInfoDetailAvart = finder.castView(view, R.id.rel_user_info_detail_avart, "field 'relUserInfoDetailAvart'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches detailClick once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on unchanged. detailClick switches on its id to choose
          // between the avatar dialog, an edit screen and the address list.
          target.detailClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_user_info_detail_name, "field 'textUserInfoDetailName'");
    target.textUserInfoDetailName = finder.castView(view, R.id.text_user_info_detail_name, "field 'textUserInfoDetailName'");
    view = finder.findRequiredView(source, R.id.img_user_info_detail_name_right, "field 'imgUserInfoDetailNameRight'");
    target.imgUserInfoDetailNameRight = finder.castView(view, R.id.img_user_info_detail_name_right, "field 'imgUserInfoDetailNameRight'");
    view = finder.findRequiredView(source, R.id.rel_user_info_detail_name, "field 'relUserInfoDetailName' and method 'detailClick'");
    target.relUserInfoDetailName = finder.castView(view, R.id.rel_user_info_detail_name, "field 'relUserInfoDetailName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.detailClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_user_info_detail_introduction, "field 'textUserInfoDetailIntroduction'");
    target.textUserInfoDetailIntroduction = finder.castView(view, R.id.text_user_info_detail_introduction, "field 'textUserInfoDetailIntroduction'");
    view = finder.findRequiredView(source, R.id.img_user_info_detail_introduction_right, "field 'imgUserInfoDetailIntroductionRight'");
    target.imgUserInfoDetailIntroductionRight = finder.castView(view, R.id.img_user_info_detail_introduction_right, "field 'imgUserInfoDetailIntroductionRight'");
    view = finder.findRequiredView(source, R.id.rel_user_info_detail_introduction, "field 'relUserInfoDetailIntroduction' and method 'detailClick'");
    target.relUserInfoDetailIntroduction = finder.castView(view, R.id.rel_user_info_detail_introduction, "field 'relUserInfoDetailIntroduction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.detailClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_user_info_detail_account, "field 'textUserInfoDetailAccount'");
    target.textUserInfoDetailAccount = finder.castView(view, R.id.text_user_info_detail_account, "field 'textUserInfoDetailAccount'");
    view = finder.findRequiredView(source, R.id.img_user_info_detail_account_right, "field 'imgUserInfoDetailAccountRight'");
    target.imgUserInfoDetailAccountRight = finder.castView(view, R.id.img_user_info_detail_account_right, "field 'imgUserInfoDetailAccountRight'");
    view = finder.findRequiredView(source, R.id.rel_user_info_detail_account, "field 'relUserInfoDetailAccount' and method 'detailClick'");
    target.relUserInfoDetailAccount = finder.castView(view, R.id.rel_user_info_detail_account, "field 'relUserInfoDetailAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.detailClick(p0);
        }
      });
    // The address row binds only its container and click listener; it has no text or arrow fields.
    view = finder.findRequiredView(source, R.id.rel_user_info_detail_address, "field 'relUserInfoDetailAddress' and method 'detailClick'");
    target.relUserInfoDetailAddress = finder.castView(view, R.id.rel_user_info_detail_address, "field 'relUserInfoDetailAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.detailClick(p0);
        }
      });
  }

  /**
   * Sets each of the fifteen fields bound above back to null so the fragment keeps no reference to
   * the destroyed view tree. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.textUserInfoDetailId = null;
    target.relUserInfoDetailId = null;
    target.icUserInfoDetailHead = null;
    target.imgUserInfoDetailAvartRight = null;
    target.relUserInfoDetailAvart = null;
    target.textUserInfoDetailName = null;
    target.imgUserInfoDetailNameRight = null;
    target.relUserInfoDetailName = null;
    target.textUserInfoDetailIntroduction = null;
    target.imgUserInfoDetailIntroductionRight = null;
    target.relUserInfoDetailIntroduction = null;
    target.textUserInfoDetailAccount = null;
    target.imgUserInfoDetailAccountRight = null;
    target.relUserInfoDetailAccount = null;
    target.relUserInfoDetailAddress = null;
  }
}
