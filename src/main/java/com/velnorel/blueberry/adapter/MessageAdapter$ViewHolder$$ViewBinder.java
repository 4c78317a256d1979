/*
 * Fills the five view fields of a MessageAdapter row holder from its inflated row view, and
 * empties them again. The holder's ButterKnife.bind call runs bind, which looks up each id in
 * source and casts the view to the field's declared type; unbind sets the same five fields back to
 * null.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an exception naming the field when its id is absent from the row
   * layout, so the layout must contain all five ids; castView then gives a TextView or
   * SimpleDraweeView as the field requires.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_message_time, "field 'textMessageTime'");
    target.textMessageTime = finder.castView(view, R.id.text_message_time, "field 'textMessageTime'");
    view = finder.findRequiredView(source, R.id.img_message_user_avart, "field 'imgMessageUserAvart'");
    target.imgMessageUserAvart = finder.castView(view, R.id.img_message_user_avart, "field 'imgMessageUserAvart'");
    view = finder.findRequiredView(source, R.id.text_message_name, "field 'textMessageName'");
    target.textMessageName = finder.castView(view, R.id.text_message_name, "field 'textMessageName'");
    view = finder.findRequiredView(source, R.id.text_message_type, "field 'textMessageType'");
    target.textMessageType = finder.castView(view, R.id.text_message_type, "field 'textMessageType'");
    view = finder.findRequiredView(source, R.id.img_message_goods_avart, "field 'imgMessageGoodsAvart'");
    target.imgMessageGoodsAvart = finder.castView(view, R.id.img_message_goods_avart, "field 'imgMessageGoodsAvart'");
  }

  @Override public void unbind(T target) {
    target.textMessageTime = null;
    target.imgMessageUserAvart = null;
    target.textMessageName = null;
    target.textMessageType = null;
    target.imgMessageGoodsAvart = null;
  }
}
