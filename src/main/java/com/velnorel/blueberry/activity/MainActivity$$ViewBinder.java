/*
 * Binds MainActivity's radio group and three of its radio buttons, rb_1, rb_5 and rb_4, into its
 * fields and nulls them on unbind; no listeners are set here, as MainActivity installs them itself
 * in initTab.
 */
package com.velnorel.blueberry.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class MainActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id or a view of the wrong type throws, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_5, "field 'rb5'");
    target.rb5 = finder.castView(view, R.id.rb_5, "field 'rb5'");
    view = finder.findRequiredView(source, R.id.rb_4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb_4, "field 'rb4'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
  }

  @Override public void unbind(T target) {
    target.rb1 = null;
    target.rb5 = null;
    target.rb4 = null;
    target.rg = null;
  }
}
