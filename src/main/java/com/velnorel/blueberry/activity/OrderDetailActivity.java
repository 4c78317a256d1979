/*
 * Shows one order's details (product, price, quantity, totals, shipping address and receiver) from
 * an OrderEntity.DataEntity passed in the launching Intent under "orderinfo". onCreate binds the
 * views, reads that extra and its PicEntity into fields, and then setInfo copies the values into
 * the views, so both fields must be set before setInfo runs. Tapping the tariff text opens
 * NormalActivity with a page address and a title.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.OrderEntity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.utils.HideNumber;
import com.velnorel.blueberry.utils.LocationUtil;

public class OrderDetailActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_address_icon)
    ImageView imgAddressIcon;
    @Bind(R.id.text_name_mobile)
    TextView textNameMobile;
    @Bind(R.id.text_id_card)
    TextView textIdCard;
    @Bind(R.id.text_addr)
    TextView textAddr;
    @Bind(R.id.text_detail_addr)
    TextView textDetailAddr;
    @Bind(R.id.select_address)
    RelativeLayout selectAddress;
    @Bind(R.id.img_add_address_icon)
    ImageView imgAddAddressIcon;
    @Bind(R.id.rel_add_address)
    RelativeLayout relAddAddress;
    @Bind(R.id.text_supply)
    TextView textSupply;
    @Bind(R.id.img_product)
    SimpleDraweeView imgProduct;
    @Bind(R.id.text_product_detail)
    TextView textProductDetail;
    @Bind(R.id.text_product_brand)
    TextView textProductBrand;
    @Bind(R.id.text_product_price)
    TextView textProductPrice;
    @Bind(R.id.text_pro_price)
    TextView textProPrice;
    @Bind(R.id.text_pro_num)
    TextView textProNum;
    @Bind(R.id.txt_info1)
    TextView txtInfo1;
    @Bind(R.id.img_pro_freight)
    ImageView imgProFreight;
    @Bind(R.id.text_pro_freight)
    TextView textProFreight;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_tariff_document)
    TextView textTariffDocument;
    OrderEntity.DataEntity orderinfo;
    PicEntity pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        initToolbar("订单详情");
        orderinfo = (OrderEntity.DataEntity) getIntent().getSerializableExtra("orderinfo");
        // pic is kept in a field because setInfo reads its good_detail, pdetail and url many
        // times; if the extra is missing, orderinfo is null and this line throws
        // NullPointerException.
        pic = orderinfo.getPicEntity();
        setInfo();
    }

    @OnClick(R.id.text_tariff_document)
    protected void tariffClick() {
        Intent i = new Intent(this, NormalActivity.class);
        i.putExtra("position", 293);
        i.putExtra("url", "http://dp.store.example/tariff.html");
        i.putExtra("tag", "关税缴纳说明");
        startActivity(i);
    }

    /**
     * 加入到详情界面中
     */
    private void setInfo() {
        //设置详情
        String goodName = pic.getGood_detail().getInfo().getName();
        textProductDetail.setText(goodName);

        //设置品牌
        String brand = pic.getGood_detail().getInfo().getBrand();
        textProductBrand.setText(brand);

        textSupply.setText("供货:" + brand);

        //设置尺码
        if (orderinfo.getSize() != null && !orderinfo.getSize().equals("")) {
            // A null or empty size shows a blank line rather than a bare 尺码 label.
            textProductPrice.setText("尺码：" + orderinfo.getSize());
        } else {
            textProductPrice.setText("");
        }
        //设置图片
        String p_url = pic.getUrl() + pic.getPdetail().get(0).getPic_id() + ".l." + pic.getPdetail().get(0).getPext();
        // p_url joins the base url, the first pdetail entry's pic_id, ".l." and its pext, so id
        // "123" and ext "jpg" end in "123.l.jpg"; an empty pdetail list throws
        // IndexOutOfBoundsException.
        imgProduct.setImageURI(Uri.parse(p_url));

        //设置现价
        String proRmb = pic.getGood_detail().getBuy().get(0).getRmb();
        // Only the first buy entry's rmb is shown, prefixed with ￥.
        textProPrice.setText("￥" + proRmb);

        //设置件数
        textProNum.setText("X" + orderinfo.getQuantity());

        //设置小计
        textTotalPrice.setText(orderinfo.getCash());

        //设置运费关税
        int fee = Integer.parseInt(orderinfo.getFee());
        // fee and shipprice must be plain integer strings; Integer.parseInt throws
        // NumberFormatException on anything else, such as a decimal amount.
        int shipPrice = Integer.parseInt(orderinfo.getShipprice());
        // Both charges are shown as one figure: fee "10" and shipprice "25" display "35".
        int freight = fee + shipPrice;
        textProFreight.setText(String.valueOf(freight));

        //设置详细地址
        String addrStr = LocationUtil.getInstance().getAddrStr(Integer.parseInt(orderinfo.getAreaid()));
        // areaid is parsed to an int before LocationUtil maps it to a region string; the street is
        // shown separately below it.
        textAddr.setText(addrStr);
        textDetailAddr.setText(orderinfo.getStreet());
        //身份证
        textIdCard.setText(HideNumber.hideCardId(orderinfo.getIdentity()));
        //补充收货人和号码
        textNameMobile.setText(orderinfo.getReceiver() + "  " + HideNumber.hideMobile(orderinfo.getMobile()));
    }
}
