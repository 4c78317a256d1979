/*
 * Fills the five view fields of a SingleGoodAdapter.ViewHolder from a source view by resource id,
 * and empties them again. bind looks up each id with findRequiredView, which fails if the id is
 * absent. castView then converts the view to the field's declared type, and the quoted field name
 * is the text used in those failure messages. unbind sets the same fields back to null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class SingleGoodAdapter$ViewHolder$$ViewBinder<T extends SingleGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    target.sdvSinglegoodAvatar = finder.castView(view, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    target.tvSinglegoodBrand = finder.castView(view, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
    target.tvSinglegoodLowest = finder.castView(view, R.id.tv_singlegood_lowest, "field 'tvSinglegoodLowest'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_src, "field 'tvSinglegoodSrc'");
    target.tvSinglegoodSrc = finder.castView(view, R.id.tv_singlegood_src, "field 'tvSinglegoodSrc'");
    view = finder.findRequiredView(source, R.id.tv_soleout, "field 'tvSoleout'");
    target.tvSoleout = finder.castView(view, R.id.tv_soleout, "field 'tvSoleout'");
  }

  /**
   * Clearing every field drops the holder's references to the views bound above, so bind must run
   * again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.sdvSinglegoodAvatar = null;
    target.tvSinglegoodBrand = null;
    target.tvSinglegoodLowest = null;
    target.tvSinglegoodSrc = null;
    target.tvSoleout = null;
  }
}
