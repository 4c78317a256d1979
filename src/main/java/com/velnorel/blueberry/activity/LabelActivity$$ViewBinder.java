/*
 * Fills LabelActivity's two count TextViews and its UltimateRecyclerView from the views with ids
 * tv_pic_num, tv_user_num and recyclerview in the source.
 */
package com.velnorel.blueberry.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;

public class LabelActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.LabelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, and castView types each found view to its field,
   * with the quoted field name used in the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pic_num, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tv_pic_num, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
    target.tvUserNum = finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Clears all three fields so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.tvPicNum = null;
    target.tvUserNum = null;
    target.recyclerview = null;
  }
}
