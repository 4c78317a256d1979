/*
 * Shows the order confirmation screen for one product chosen earlier, and posts the order.
 * onCreate reads the PicEntity, size and quantity from the launching Intent. setAddr and setinfo
 * then start two asynchronous requests: one fills in the first saved address and sets addrid, the
 * other fetches the shipping price and fee rate and computes fee and the total string orderAmount. The
 * submit button posts these shared fields and, on success, opens PayActivity with the returned
 * soid. Picking another address in AddressListActivity replaces addrid and the address views
 * through onActivityResult.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.AddressEntity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.HideNumber;
import com.velnorel.blueberry.utils.JsonGetUtil;
import com.velnorel.blueberry.utils.LocationUtil;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.view.MaterialCheckBox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单页面
 */

public class SubmitOrderActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_submit_order)
    Button btnSubmitOrder;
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
    @Bind(R.id.text_pro_freight)
    TextView textProFreight;
    @Bind(R.id.text_tariff)
    TextView textTariff;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.materialcheckbox)
    MaterialCheckBox materialcheckbox;
    @Bind(R.id.text_Statement)
    TextView textStatement;
    @Bind(R.id.text_privacy)
    TextView textPrivacy;
    @Bind(R.id.text_return)
    TextView textReturn;
    @Bind(R.id.img_pro_freight)
    ImageView imgProFreight;
    @Bind(R.id.img_tariff)
    ImageView imgTariff;
    /**
     * Product taken from the "pic" extra; its first buy entry gives the unit price and its first
     * pdetail entry the image, so both lists must be non-empty.
     */
    private PicEntity pic;
    /**
     * Addresses from the address request; only the first entry is shown and used.
     */
    private List<AddressEntity.DataEntity> addDataEntityList = new ArrayList<>();
    /**
     * Replaced in onCreate by the "strSize" extra; setinfo calls length() on it, so the extra must
     * be present.
     */
    private String strSize = "";
    /**
     * Replaced by the "proNum" extra in onCreate and parsed with Integer.valueOf in setinfo, so it
     * must be a decimal integer string.
     */
    private String proNum = "1";
    /**
     * Shipping price in whole units; overwritten from data.shipprice when the constants request
     * succeeds, and posted as shipprice.
     */
    int ship = 1;
    /**
     * Rate applied to the goods total; replaced by data.feerate from the same response.
     */
    Double feerate = 0.03;
    /**
     * Id of the chosen address; stays null until setAddr finds an address or one is picked, and
     * submit is refused while it is null.
     */
    String addrid = null;
    /**
     * Request code that routes the AddressListActivity result in onActivityResult.
     */
    private  final int SELECTADDR = 151;
    /**
     * Platform fee set in the constants callback; 0 until that response is handled.
     */
    int fee;
    /**
     * Order total as a string, sent as soamt and cash and passed to PayActivity; null until the
     * constants response is handled.
     */
    String orderAmount;
    /**
     * Goods total (unit price times quantity), parsed back from totalPrice in the constants
     * callback.
     */
    int goodsTotal;

    /**
     * The checkbox starts checked, so the policy check passes unless the user unticks it. setinfo
     * must run after the three extras are read because it dereferences all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        initToolbar("提交订单");
        materialcheckbox.setChecked(true);
        setAddr();
        pic = (PicEntity) getIntent().getSerializableExtra("pic");
        strSize = getIntent().getStringExtra("strSize");
        proNum = getIntent().getStringExtra("proNum");

        setinfo();
    }

    /**
     * Fills the product views from pic, then fetches shipping constants and computes the charges.
     * With unit price 100, quantity 2, shipprice 10 and feerate 0.03, the goods total is 200 and
     * fee = (int)(0.03*100*2) = 6. The freight line then shows ￥16 and the total shows ￥216.
     */
    private void setinfo() {

        String goodName = pic.getGood_detail().getInfo().getName();
        textProductDetail.setText(goodName);
        final String brand = pic.getGood_detail().getInfo().getBrand();
        textProductBrand.setText(brand);
        textSupply.setText("供货:"+brand);
        // An empty size clears the label instead of showing the prefix alone.
        if (strSize.length() == 0) {
            textProductPrice.setText("");
        } else {
            textProductPrice.setText("尺码：" + strSize);
        }
        // Image URL is the base url, then the first pdetail pic_id, the literal ".l." and its
        // extension.
        String p_url = pic.getUrl() + pic.getPdetail().get(0).getPic_id() + ".l." + pic.getPdetail().get(0).getPext();

        imgProduct.setImageURI(Uri.parse(p_url));
        String proRmb = pic.getGood_detail().getBuy().get(0).getRmb();
        textProPrice.setText("￥" + proRmb);
        textProNum.setText("X" + proNum);
        textTariff.setText("暂不缴纳");
        //计算总价
       final int price = Integer.valueOf(proRmb);
        final int pNum = Integer.valueOf(proNum);
        final String totalPrice = String.valueOf(price * pNum);
        Logger.e(totalPrice + "商品总价");

        // onError is empty, so if this request fails ship, fee and orderAmount keep their earlier values.
        OkHttpClientManager.doGet("http://dp.shop.example/dp/const", "", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject js = new JSONObject(response);
                    ship = js.getJSONObject("data").getInt("shipprice");
                    feerate = js.getJSONObject("data").getDouble("feerate");
                    goodsTotal = Integer.valueOf(totalPrice);
                    // Fee is taken on the goods total and the int cast truncates toward zero:
                    // 0.03*99*1 = 2.97 gives fee 2.
                    fee =(int) ((feerate) * price * pNum);
                    // The freight line shows shipping and fee combined; the tariff line stays
                    // fixed.
                    String shipAndFee = String.valueOf(ship + fee);
                    textProFreight.setText("￥" + shipAndFee);
                    // Total = shipping + goods + fee; the same string is posted and handed to
                    // payment.
                    int amount = ship +goodsTotal + fee;
                    orderAmount = String.valueOf(amount);
                    textTotalPrice.setText("￥" + orderAmount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 设置地址
     */

    private void setAddr() {
        // Requests the user's saved addresses with the session cookie. A null or empty list shows
        // the add-address row instead, and addrid is left unchanged.
        OkHttpClientManager.doGetCookie(SubmitOrderActivity.this, HttpManager.Get_My_Addr, "", new OkHttpClientManager.ResultCallback<AddressEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(AddressEntity response) {
                if (response.getData() == null || response.getData().size() == 0) {
                    selectAddress.setVisibility(View.GONE);
                    relAddAddress.setVisibility(View.VISIBLE);
                } else {
                    selectAddress.setVisibility(View.VISIBLE);
                    relAddAddress.setVisibility(View.GONE);
                    addDataEntityList = response.getData();
                    // The area id is parsed as an int and turned into a region string by
                    // LocationUtil; the first address is used as the default.
                    String addrStr = LocationUtil.getInstance().getAddrStr(Integer.parseInt(addDataEntityList.get(0).getAreaid()));
                    textAddr.setText(addrStr);
                    textDetailAddr.setText(addDataEntityList.get(0).getStreet());
                    // The id number and mobile are masked by HideNumber before display.
                    textIdCard.setText(HideNumber.hideCardId(addDataEntityList.get(0).getIdentity()));
                    textNameMobile.setText(addDataEntityList.get(0).getBriefname() + "  " + HideNumber.hideMobile(addDataEntityList.get(0).getMobile()));
                    // Setting addrid here lets submit go ahead without a visit to the address
                    // list.
                    addrid = addDataEntityList.get(0).getId();
                }

            }
        });
    }

    /**
     * Handles the three clickable rows of the screen. Submission checks run in order: the policy
     * checkbox first, then addrid, then the total, and only then the form post.
     */
    @OnClick({R.id.btn_submit_order, R.id.select_address, R.id.rel_add_address})
    protected void submitClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit_order:
                //提交订单

                if (!materialcheckbox.isChecked()) {
                    T.showShort("请先同意平台相关政策！");
                } else {

                    if (addrid == null) {
                        T.showShort("清先选择地址");

                    } else if (orderAmount == null) {
                        // The total is unknown until the constants request has answered.
                        T.showShort("网络不给力");
                    } else {
                        // Form fields come from shared state: price from the first buy entry,
                        // shipprice and fee as computed in setinfo, and soamt and cash both set to
                        // the total string orderAmount.
                        FormEncodingBuilder f = new FormEncodingBuilder();
                        f.add("grp_id", pic.getGrp_id());
                        f.add("price", pic.getGood_detail().getBuy().get(0).getRmb());
                        f.add("shipprice", ship+"");
                        f.add("quantity", proNum);
                        f.add("addrid", addrid);
                        f.add("size", strSize);
                        f.add("fee", fee + "");
                        f.add("soamt", orderAmount);
                        f.add("cash", orderAmount);

                        OkHttpClientManager.doPost(SubmitOrderActivity.this, HttpManager.Post_Order, f, new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                T.showShort("订单提交失败！");
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    //  data.soid
                                    String soid = JsonGetUtil.getString(new JSONObject(response).getJSONObject("data"), "soid");
                                    // The success toast is shown only once data.soid has been read.
                                    T.showShort("订单提交成功！");
                                    Intent i = new  Intent(SubmitOrderActivity.this,PayActivity.class);
                                    i.putExtra("totalprice",orderAmount);
                                    i.putExtra("soid",soid);
                                    i.putExtra("tag","submit");
                                    // finish() removes this screen, so pressing back in
                                    // PayActivity does not return to an order already submitted.
                                    // CLEAR_TOP also drops any activities above an existing
                                    // PayActivity in the task.
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    T.showShort("订单提交失败！");
                                }
                            }
                        });

                    }
                }
                break;
            case R.id.select_address:
                //选择地址
              Intent intent = new Intent(this,AddressListActivity.class);
                intent.putExtra("tag","choice");
                startActivityForResult(intent,SELECTADDR);
                break;
            case  R.id.rel_add_address:
                //新增地址
                Intent i = new  Intent(this,AddressActivity.class);
                i.putExtra("pic",pic);
                i.putExtra("strSize",strSize);
                i.putExtra("proNum",proNum);
                i.putExtra("tag","sb");
                startActivity(i);
                break;
        }

    }

    /**
     * Only RESULT_OK under SELECTADDR is handled. The returned extras replace addrid and the
     * address views, with the id number and mobile masked as in setAddr. areaid must be an integer
     * string, or Integer.parseInt throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK ){
            switch (requestCode){
                case  SELECTADDR:
                    //地址id
                     String id = data.getStringExtra("id");
                    addrid = id;
                    //手机号
                    String mobile = data.getStringExtra("mobile");
                    //地区id
                    String  areaid = data.getStringExtra("areaid");
                    //收货人
                    String  briefName = data.getStringExtra("briefName");
                    String  street = data.getStringExtra("street");
                    String  identify = data.getStringExtra("identify");
                    String addrStr = LocationUtil.getInstance().getAddrStr(Integer.parseInt(areaid));
                    textAddr.setText(addrStr);
                    textDetailAddr.setText(street);
                    textIdCard.setText(HideNumber.hideCardId(identify));
                    textNameMobile.setText(briefName + "  " + HideNumber.hideMobile(mobile));

                    break;

            }
        }
    }

    @OnClick({R.id.text_Statement, R.id.text_privacy, R.id.text_return,R.id.img_pro_freight,R.id.img_tariff})
    protected void textClick(View view) {
        // Every policy view opens NormalActivity with the same position extra; only url and tag
        // differ by the clicked view.
        Intent intent = new Intent(this, NormalActivity.class);
        intent.putExtra("position",293);
        switch (view.getId()){
            case R.id.text_Statement:
                intent.putExtra("url","http://dp.shop.example/chic_disclaimer.html");
                intent.putExtra("tag","免责声明");
                break;
            case R.id.text_privacy:
                intent.putExtra("url","http://dp.shop.example/qike_policy.html");
                intent.putExtra("tag","隐私政声明");
                break;
            case R.id.text_return:
                intent.putExtra("url","http://dp.shop.example/chic_service.html");
                intent.putExtra("tag","退换货政策");
                break;
            case  R.id.img_pro_freight:
                intent.putExtra("url","http://dp.shop.example/chic_commission.html");
                intent.putExtra("tag","运费及平台手续费");
                break;
            case  R.id.img_tariff:
                intent.putExtra("url","http://dp.shop.example/qike_tariff.html");
                intent.putExtra("tag","关税");
                break;
        }
        startActivity(intent);

    }
}
