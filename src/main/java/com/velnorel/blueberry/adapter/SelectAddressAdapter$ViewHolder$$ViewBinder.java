/*
 * Looks up the five widgets of an address row by id and stores them in
 * SelectAddressAdapter.ViewHolder. These are the name-and-mobile text, the identity text, the
 * region text, the street text and the check box. findRequiredView throws, naming the field, if an
 * id is missing. unbind nulls all five fields.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.view.MaterialCheckBox;

public class SelectAddressAdapter$ViewHolder$$ViewBinder<T extends SelectAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name_mobile, "field 'textNameMobile'");
    target.textNameMobile = finder.castView(view, R.id.text_name_mobile, "field 'textNameMobile'");
    view = finder.findRequiredView(source, R.id.text_id_card, "field 'textIdCard'");
    target.textIdCard = finder.castView(view, R.id.text_id_card, "field 'textIdCard'");
    view = finder.findRequiredView(source, R.id.text_addr, "field 'textAddr'");
    target.textAddr = finder.castView(view, R.id.text_addr, "field 'textAddr'");
    view = finder.findRequiredView(source, R.id.text_detail_addr, "field 'textDetailAddr'");
    target.textDetailAddr = finder.castView(view, R.id.text_detail_addr, "field 'textDetailAddr'");
    // The check box is stored as MaterialCheckBox, so the view at this id has to be that type for
    // castView to succeed.
    view = finder.findRequiredView(source, R.id.materialcheckbox, "field 'materialcheckbox'");
    target.materialcheckbox = finder.castView(view, R.id.materialcheckbox, "field 'materialcheckbox'");
  }

  @Override
  public void unbind(T target) {
    target.textNameMobile = null;
    target.textIdCard = null;
    target.textAddr = null;
    target.textDetailAddr = null;
    target.materialcheckbox = null;
  }
}
