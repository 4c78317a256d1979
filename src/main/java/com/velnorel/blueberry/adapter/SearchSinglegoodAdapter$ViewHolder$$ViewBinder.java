/*
 * Looks up the five widgets of a search result row by id and stores them in
 * SearchSinglegoodAdapter.ViewHolder. These are the product image, the owner's avatar, the brand
 * text, the price text and the check mark. findRequiredView throws, naming the field, if an id is
 * missing, and castView converts each view to the field's type. unbind sets all five fields back
 * to null so the holder stops referencing the row's views.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class SearchSinglegoodAdapter$ViewHolder$$ViewBinder<T extends SearchSinglegoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_singlegood_image, "field 'sdvSinglegoodImage'");
    target.sdvSinglegoodImage = finder.castView(view, R.id.sdv_singlegood_image, "field 'sdvSinglegoodImage'");
    view = finder.findRequiredView(source, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    target.sdvSinglegoodAvatar = finder.castView(view, R.id.sdv_singlegood_avatar, "field 'sdvSinglegoodAvatar'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    target.tvSinglegoodBrand = finder.castView(view, R.id.tv_singlegood_brand, "field 'tvSinglegoodBrand'");
    view = finder.findRequiredView(source, R.id.tv_singlegood_price, "field 'tvSinglegoodPrice'");
    target.tvSinglegoodPrice = finder.castView(view, R.id.tv_singlegood_price, "field 'tvSinglegoodPrice'");
    // ivCheck is the mark that SearchSinglegoodAdapter shows or hides for the selected row.
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
  }

  @Override
  public void unbind(T target) {
    target.sdvSinglegoodImage = null;
    target.sdvSinglegoodAvatar = null;
    target.tvSinglegoodBrand = null;
    target.tvSinglegoodPrice = null;
    target.ivCheck = null;
  }
}
