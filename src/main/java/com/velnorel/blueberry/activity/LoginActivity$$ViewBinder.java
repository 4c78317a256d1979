/*
 * Binds LoginActivity's eleven views from the inflated layout into its fields and, for the seven
 * clickable ones, installs listeners that call loginClick; unbind clears the same fields. bind
 * looks each view up through the ButterKnife Finder, casts it to the field's type and assigns it,
 * so bind has to run after the layout is set and unbind before the views are released.
 */
package com.velnorel.blueberry.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnorel.blueberry.R;

/**
 * Wires LoginActivity's views by id. Every view is required, and every clickable one routes to
 * loginClick.
 */
public class LoginActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from source; the quoted
   * description names the field, and for clickable views also loginClick, so the error says which
   * binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    // castView casts to the declared type of the target field, here EditText; a view of any other
    // type makes it fail with the same description in the message.
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.input_phone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.input_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.edit_vcode, "field 'editVcode'");
    target.editVcode = finder.castView(view, R.id.edit_vcode, "field 'editVcode'");
    view = finder.findRequiredView(source, R.id.input_vcode, "field 'inputVcode'");
    target.inputVcode = finder.castView(view, R.id.input_vcode, "field 'inputVcode'");
    view = finder.findRequiredView(source, R.id.button_vcode, "field 'buttonVcode' and method 'loginClick'");
    target.buttonVcode = finder.castView(view, R.id.button_vcode, "field 'buttonVcode'");
    // DebouncingOnClickListener drops any further click, on this or any other debouncing listener,
    // until a runnable posted to the view re-enables clicks, so a rapid double tap reaches
    // loginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
    // The three social-login buttons get the same listener shape; loginClick tells them apart only
    // by view id.
    view = finder.findRequiredView(source, R.id.weibo_login, "field 'weiboLogin' and method 'loginClick'");
    target.weiboLogin = finder.castView(view, R.id.weibo_login, "field 'weiboLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
    view = finder.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'loginClick'");
    target.qqLogin = finder.castView(view, R.id.qq_login, "field 'qqLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
    view = finder.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'loginClick'");
    target.wxLogin = finder.castView(view, R.id.wx_login, "field 'wxLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
    view = finder.findRequiredView(source, R.id.text_usage, "field 'textUsage' and method 'loginClick'");
    target.textUsage = finder.castView(view, R.id.text_usage, "field 'textUsage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
    view = finder.findRequiredView(source, R.id.text_policy, "field 'textPolicy' and method 'loginClick'");
    target.textPolicy = finder.castView(view, R.id.text_policy, "field 'textPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
    view = finder.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'loginClick'");
    target.buttonLogin = finder.castView(view, R.id.button_login, "field 'buttonLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) { target.loginClick(view);; }
    });
  }

  /**
   * Nulls every bound field but leaves the click listeners on the views; after this, code in
   * LoginActivity that touches these fields sees null.
   */
  @Override public void unbind(T target) {
    target.editPhone = null;
    target.inputPhone = null;
    target.editVcode = null;
    target.inputVcode = null;
    target.buttonVcode = null;
    target.weiboLogin = null;
    target.qqLogin = null;
    target.wxLogin = null;
    target.textUsage = null;
    target.textPolicy = null;
    target.buttonLogin = null;
  }
}
