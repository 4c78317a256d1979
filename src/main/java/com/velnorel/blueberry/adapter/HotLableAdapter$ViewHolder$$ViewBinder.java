/*
 * Connects a HotLableAdapter.ViewHolder to its row layout. bind finds the label name, picture
 * count and trailing text views by id and casts each one into the matching field. unbind nulls all
 * three, so the holder drops its views.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class HotLableAdapter$ViewHolder$$ViewBinder<T extends HotLableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hotlable_name, "field 'tvHotlableName'");
    target.tvHotlableName = finder.castView(view, R.id.tv_hotlable_name, "field 'tvHotlableName'");
    view = finder.findRequiredView(source, R.id.tv_hotlable_pic_num, "field 'tvHotlablePicNum'");
    target.tvHotlablePicNum = finder.castView(view, R.id.tv_hotlable_pic_num, "field 'tvHotlablePicNum'");
    view = finder.findRequiredView(source, R.id.tv_hotlabel_text, "field 'tvHotlabelText'");
    target.tvHotlabelText = finder.castView(view, R.id.tv_hotlabel_text, "field 'tvHotlabelText'");
  }

  /**
   * After unbind the fields are null, so the holder must not be filled with data again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.tvHotlableName = null;
    target.tvHotlablePicNum = null;
    target.tvHotlabelText = null;
  }
}
