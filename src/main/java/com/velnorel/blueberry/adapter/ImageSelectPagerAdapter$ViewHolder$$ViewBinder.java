/*
 * Connects an ImageSelectPagerAdapter.ViewHolder to a page layout. bind finds the container
 * layout, the image view and the drawable overlay by id and casts each one into its field. unbind
 * clears all three.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.table.MyImageViewDrawableOverlay;

public class ImageSelectPagerAdapter$ViewHolder$$ViewBinder<T extends ImageSelectPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_image, "field 'rlImage'");
    target.rlImage = finder.castView(view, R.id.rl_image, "field 'rlImage'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    // The layout's view must be a MyImageViewDrawableOverlay, or the cast into this field fails.
    view = finder.findRequiredView(source, R.id.drawable_overlay, "field 'drawableOverlay'");
    target.drawableOverlay = finder.castView(view, R.id.drawable_overlay, "field 'drawableOverlay'");
  }

  @Override public void unbind(T target) {
    target.rlImage = null;
    target.ivImage = null;
    target.drawableOverlay = null;
  }
}
