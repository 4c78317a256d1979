/*
 * Connects the PayActivity layout to its fields and sends taps on the pay button to payClick. The
 * activity must call bind after setContentView so the views exist. unbind releases those
 * references.
 */
package com.velnorel.blueberry.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.view.MaterialCheckBox;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.text_toalprice, "field 'textToalprice'");
    target.textToalprice = finder.castView(view, R.id.text_toalprice, "field 'textToalprice'");
    view = finder.findRequiredView(source, R.id.text_go_pay, "field 'textGoPay' and method 'payClick'");
    target.textGoPay = finder.castView(view, R.id.text_go_pay, "field 'textGoPay'");
    // A debouncing listener ignores a click that comes in while an earlier one is still being
    // handled, so a quick double tap starts only one payClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wx_checkbox, "field 'wxCheckbox'");
    target.wxCheckbox = finder.castView(view, R.id.wx_checkbox, "field 'wxCheckbox'");
    view = finder.findRequiredView(source, R.id.zfb_checkbox, "field 'zfbCheckbox'");
    target.zfbCheckbox = finder.castView(view, R.id.zfb_checkbox, "field 'zfbCheckbox'");
    view = finder.findRequiredView(source, R.id.rel_wx, "field 'relWx'");
    target.relWx = finder.castView(view, R.id.rel_wx, "field 'relWx'");
    view = finder.findRequiredView(source, R.id.rel_zfb, "field 'relZfb'");
    target.relZfb = finder.castView(view, R.id.rel_zfb, "field 'relZfb'");
  }

  /**
   * Clears every bound field so the activity stops referring to the views.
   */
  @Override public void unbind(T target) {
    target.textToalprice = null;
    target.textGoPay = null;
    target.wxCheckbox = null;
    target.zfbCheckbox = null;
    target.relWx = null;
    target.relZfb = null;
  }
}
