/*
 * Binds the four views of a TabMoreViewHolder row: a count text, a more text and icon, and the
 * container layout. Each is looked up by id in the source and cast to its field type, and unbind
 * nulls them again.
 */
package com.velnorel.blueberry.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class TabMoreViewHolder$$ViewBinder<T extends TabMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these four ids is missing from the layout, findRequiredView throws an error with
    // the quoted field name, so the row layout must include all of them.
    view = finder.findRequiredView(source, R.id.tv_holder_num, "field 'tvHolderNum'");
    target.tvHolderNum = finder.castView(view, R.id.tv_holder_num, "field 'tvHolderNum'");
    view = finder.findRequiredView(source, R.id.tv_holder_more, "field 'tvHolderMore'");
    target.tvHolderMore = finder.castView(view, R.id.tv_holder_more, "field 'tvHolderMore'");
    view = finder.findRequiredView(source, R.id.iv_holder_more, "field 'ivHolderMore'");
    target.ivHolderMore = finder.castView(view, R.id.iv_holder_more, "field 'ivHolderMore'");
    view = finder.findRequiredView(source, R.id.ll_holder, "field 'llHolder'");
    target.llHolder = finder.castView(view, R.id.ll_holder, "field 'llHolder'");
  }

  @Override public void unbind(T target) {
    target.tvHolderNum = null;
    target.tvHolderMore = null;
    target.ivHolderMore = null;
    target.llHolder = null;
  }
}
