/*
 * Fills the twenty-one @Bind fields of OrderDetailActivity from the inflated view, wires the
 * tariff text's click to tariffClick, and unbind undoes the field assignments. Each field takes two
 * steps: findRequiredView looks up the id and fails when the view is absent, naming the field in
 * its message, and castView converts the view to the field's declared type. The
 * text_tariff_document lookup names both the field and the method in its description because one
 * view serves both.
 */
package com.velnorel.blueberry.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final so that the anonymous click listener below can call target.tariffClick when the
     * view is tapped.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is a scratch variable that every lookup reuses and overwrites.
        View view;
        // The toolbar is bound first, but each lookup stands alone, so the order of these blocks
        // only decides which missing view is reported first.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
        view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress'");
        target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'");
        view = finder.findRequiredView(source, R.id.img_add_address_icon, "field 'imgAddAddressIcon'");
        target.imgAddAddressIcon = finder.castView(view, R.id.img_add_address_icon, "field 'imgAddAddressIcon'");
        view = finder.findRequiredView(source, R.id.rel_add_address, "field 'relAddAddress'");
        target.relAddAddress = finder.castView(view, R.id.rel_add_address, "field 'relAddAddress'");
        view = finder.findRequiredView(source, R.id.text_supply, "field 'textSupply'");
        target.textSupply = finder.castView(view, R.id.text_supply, "field 'textSupply'");
        // imgProduct is cast to SimpleDraweeView, so the layout must use that widget at
        // img_product or castView fails.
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
        // findRequiredView makes every listed id mandatory: a layout without txt_info1 or
        // img_pro_freight fails binding just as one missing a view that gets updated would.
        view = finder.findRequiredView(source, R.id.txt_info1, "field 'txtInfo1'");
        target.txtInfo1 = finder.castView(view, R.id.txt_info1, "field 'txtInfo1'");
        view = finder.findRequiredView(source, R.id.img_pro_freight, "field 'imgProFreight'");
        target.imgProFreight = finder.castView(view, R.id.img_pro_freight, "field 'imgProFreight'");
        view = finder.findRequiredView(source, R.id.text_pro_freight, "field 'textProFreight'");
        target.textProFreight = finder.castView(view, R.id.text_pro_freight, "field 'textProFreight'");
        view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
        // Unlike the earlier lookups, this view is still needed after the cast, because the click
        // listener is attached to it next.
        view = finder.findRequiredView(source, R.id.text_tariff_document, "field 'textTariffDocument' and method 'tariffClick'");
        target.textTariffDocument = finder.castView(view, R.id.text_tariff_document, "field 'textTariffDocument'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a quick double tap calls tariffClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tariffClick();
            }
        });
    }

    /**
     * unbind nulls all twenty-one view fields so the activity holds no view references afterwards;
     * it does not remove the click listener set in bind.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.imgAddressIcon = null;
        target.textNameMobile = null;
        target.textIdCard = null;
        target.textAddr = null;
        target.textDetailAddr = null;
        target.selectAddress = null;
        target.imgAddAddressIcon = null;
        target.relAddAddress = null;
        target.textSupply = null;
        target.imgProduct = null;
        target.textProductDetail = null;
        target.textProductBrand = null;
        target.textProductPrice = null;
        target.textProPrice = null;
        target.textProNum = null;
        target.txtInfo1 = null;
        target.imgProFreight = null;
        target.textProFreight = null;
        target.textTotalPrice = null;
        target.textTariffDocument = null;
    }
}
