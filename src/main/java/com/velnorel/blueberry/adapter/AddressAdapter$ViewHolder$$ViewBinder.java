/*
 * Wires the four address text views of an AddressAdapter row holder to the views of an inflated
 * row, and releases them again. bind looks up each id in the source, casts it to the field's type
 * and assigns it to the holder. unbind nulls the same four fields so the holder stops referring to
 * the row's views.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.text_name_mobile, "field 'textNameMobile'");
    target.textNameMobile = finder.castView(view, R.id.text_name_mobile, "field 'textNameMobile'");
    view = finder.findRequiredView(source, R.id.text_id_card, "field 'textIdCard'");
    target.textIdCard = finder.castView(view, R.id.text_id_card, "field 'textIdCard'");
    view = finder.findRequiredView(source, R.id.text_addr, "field 'textAddr'");
    target.textAddr = finder.castView(view, R.id.text_addr, "field 'textAddr'");
    view = finder.findRequiredView(source, R.id.text_detail_addr, "field 'textDetailAddr'");
    target.textDetailAddr = finder.castView(view, R.id.text_detail_addr, "field 'textDetailAddr'");
  }

  /**
   * Clears exactly the fields that bind assigns; adding a bound field to the holder needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.textNameMobile = null;
    target.textIdCard = null;
    target.textAddr = null;
    target.textDetailAddr = null;
  }
}
