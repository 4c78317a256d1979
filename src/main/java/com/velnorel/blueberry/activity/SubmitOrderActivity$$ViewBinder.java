/*
 * Connects the SubmitOrderActivity fields to views of its layout by id and routes clicks to its
 * two handler methods. bind looks up each id with findRequiredView, whose description string names
 * the field and method for its failure message. It casts each view into its field and, for
 * clickable views, installs a DebouncingOnClickListener that forwards to submitClick or textClick.
 * Every field is assigned during bind, before any listener can run. unbind clears every field so
 * the activity no longer holds the views.
 */
package com.velnorel.blueberry.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.view.MaterialCheckBox;

/**
 * T is bounded by SubmitOrderActivity so the binder can write that activity's package-private
 * fields directly.
 */
public class SubmitOrderActivity$$ViewBinder<T extends com.velnorel.blueberry.activity.SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how an id is looked up in source, which is the object searched for the views;
   * target is the object whose fields receive them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup so a listener can be attached right after its view is
    // cast.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // btn_submit_order, select_address and rel_add_address all forward to the same submitClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'submitClick'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    // DebouncingOnClickListener drops further clicks until a posted reset runs on the main thread,
    // so a quick double tap yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // Views with no click binding are only looked up and cast into their fields.
    view = finder.findRequiredView(source, R.id.img_address_icon, "field 'imgAddressIcon'");
    target.imgAddressIcon = finder.castView(view, R.id.img_address_icon, "field 'imgAddressIcon'");
    view = finder.findRequiredView(source, R.id.text_name_mobile, "field 'textNameMobile'");
    target.textNameMobile = finder.castView(view, R.id.text_name_mobile, "field 'textNameMobile'");
    view = finder.findRequiredView(source, R.id.text_id_card, "field 'textIdCard'");
    target.textIdCard = finder.castView(view, R.id.text_id_card, "field 'textIdCard'");
    view = finder.findRequiredView(source, R.id.text_addr, "field 'textAddr'");
    target.textAddr = finder.castView(view, R.id.text_addr, "field 'textAddr'");
    view = finder.findRequiredView(source, R.id.text_detail_addr, "field 'textDetailAddr'");
    target.textDetailAddr = finder.castView(view, R.id.text_detail_addr, "field 'textDetailAddr'");
    view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'submitClick'");
    target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_add_address, "field 'relAddAddress' and method 'submitClick'");
    target.relAddAddress = finder.castView(view, R.id.rel_add_address, "field 'relAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_supply, "field 'textSupply'");
    target.textSupply = finder.castView(view, R.id.text_supply, "field 'textSupply'");
    view = finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.img_product, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.text_product_detail, "field 'textProductDetail'");
    target.textProductDetail = finder.castView(view, R.id.text_product_detail, "field 'textProductDetail'");
    view = finder.findRequiredView(source, R.id.text_product_brand, "field 'textProductBrand'");
    target.textProductBrand = finder.castView(view, R.id.text_product_brand, "field 'textProductBrand'");
    view = finder.findRequiredView(source, R.id.text_product_price, "field 'textProductPrice'");
    target.textProductPrice = finder.castView(view, R.id.text_product_price, "field 'textProductPrice'");
    view = finder.findRequiredView(source, R.id.text_pro_price, "field 'textProPrice'");
    target.textProPrice = finder.castView(view, R.id.text_pro_price, "field 'textProPrice'");
    view = finder.findRequiredView(source, R.id.text_pro_num, "field 'textProNum'");
    target.textProNum = finder.castView(view, R.id.text_pro_num, "field 'textProNum'");
    view = finder.findRequiredView(source, R.id.text_pro_freight, "field 'textProFreight'");
    target.textProFreight = finder.castView(view, R.id.text_pro_freight, "field 'textProFreight'");
    view = finder.findRequiredView(source, R.id.text_tariff, "field 'textTariff'");
    target.textTariff = finder.castView(view, R.id.text_tariff, "field 'textTariff'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = finder.findRequiredView(source, R.id.materialcheckbox, "field 'materialcheckbox'");
    target.materialcheckbox = finder.castView(view, R.id.materialcheckbox, "field 'materialcheckbox'");
    // The five policy views all forward to textClick, which picks the page by view id.
    view = finder.findRequiredView(source, R.id.text_Statement, "field 'textStatement' and method 'textClick'");
    target.textStatement = finder.castView(view, R.id.text_Statement, "field 'textStatement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_privacy, "field 'textPrivacy' and method 'textClick'");
    target.textPrivacy = finder.castView(view, R.id.text_privacy, "field 'textPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'textClick'");
    target.textReturn = finder.castView(view, R.id.text_return, "field 'textReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pro_freight, "field 'imgProFreight' and method 'textClick'");
    target.imgProFreight = finder.castView(view, R.id.img_pro_freight, "field 'imgProFreight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tariff, "field 'imgTariff' and method 'textClick'");
    target.imgTariff = finder.castView(view, R.id.img_tariff, "field 'imgTariff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops referencing its views; the click listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.btnSubmitOrder = null;
    target.imgAddressIcon = null;
    target.textNameMobile = null;
    target.textIdCard = null;
    target.textAddr = null;
    target.textDetailAddr = null;
    target.selectAddress = null;
    target.relAddAddress = null;
    target.textSupply = null;
    target.imgProduct = null;
    target.textProductDetail = null;
    target.textProductBrand = null;
    target.textProductPrice = null;
    target.textProPrice = null;
    target.textProNum = null;
    target.textProFreight = null;
    target.textTariff = null;
    target.textTotalPrice = null;
    target.materialcheckbox = null;
    target.textStatement = null;
    target.textPrivacy = null;
    target.textReturn = null;
    target.imgProFreight = null;
    target.imgTariff = null;
  }
}
