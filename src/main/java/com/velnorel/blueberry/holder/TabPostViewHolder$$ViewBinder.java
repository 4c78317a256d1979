/*
 * Same pattern for TabPostViewHolder. It finds the count text, post icon, post text and container
 * layout by id in the source view, casts each to its field type and stores it, and unbind nulls
 * all four.
 */
package com.velnorel.blueberry.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class TabPostViewHolder$$ViewBinder<T extends TabPostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_holder_num and ll_holder are the same ids that TabMoreViewHolder binds, so both holders
    // can read a layout using those ids, while each still needs its own remaining ids present.
    view = finder.findRequiredView(source, R.id.tv_holder_num, "field 'tvHolderNum'");
    target.tvHolderNum = finder.castView(view, R.id.tv_holder_num, "field 'tvHolderNum'");
    view = finder.findRequiredView(source, R.id.iv_holder_post, "field 'ivHolderPost'");
    target.ivHolderPost = finder.castView(view, R.id.iv_holder_post, "field 'ivHolderPost'");
    view = finder.findRequiredView(source, R.id.tv_holder_post, "field 'tvHolderPost'");
    target.tvHolderPost = finder.castView(view, R.id.tv_holder_post, "field 'tvHolderPost'");
    view = finder.findRequiredView(source, R.id.ll_holder, "field 'llHolder'");
    target.llHolder = finder.castView(view, R.id.ll_holder, "field 'llHolder'");
  }

  @Override public void unbind(T target) {
    target.tvHolderNum = null;
    target.ivHolderPost = null;
    target.tvHolderPost = null;
    target.llHolder = null;
  }
}
