/*
 * Lets the user pick WeChat or Alipay for one order, gets payment parameters for that order from
 * the server, and hands them to the chosen payment SDK. The order id, total price and an optional
 * tag come from the launching Intent. The checkboxes keep flag up to date and payClick reads it.
 * The Alipay path runs the blocking SDK call on a new thread and posts the result to mHandler on
 * the main thread, which moves to OrderActivity through initTab. When a tag is present, back and
 * toolbar navigation also go through initTab instead of only closing.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.AlipayResult;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.utils.WxPay;
import com.velnorel.blueberry.view.MaterialCheckBox;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    @Bind(R.id.text_toalprice)
    TextView textToalprice;
    @Bind(R.id.text_go_pay)
    TextView textGoPay;
    @Bind(R.id.wx_checkbox)
    MaterialCheckBox wxCheckbox;
    @Bind(R.id.zfb_checkbox)
    MaterialCheckBox zfbCheckbox;
    @Bind(R.id.rel_wx)
    RelativeLayout relWx;
    @Bind(R.id.rel_zfb)
    RelativeLayout relZfb;
    private int flag = 0;//0微信，1支付宝
    private String soid;//订单id
    /**
     * Filled from the "data" field of the Alipay order response; if that response fails to parse,
     * it stays unchanged and no payment starts.
     */
    private String strGet;
    /**
     * Only whether this is null matters: a non-null tag sends back navigation to OrderActivity.
     */
    private String tag= null;
    /**
     * Static and reassigned on every onCreate, so it holds the instance made by the most recently
     * created PayActivity. payClick and weixinPay both use it.
     */
    public static IWXAPI api;//微信支付


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initToolbar("支付");
        tag = getIntent().getStringExtra("tag");
        soid = getIntent().getStringExtra("soid");

        //注册微信
        api = WXAPIFactory.createWXAPI
                (this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");


        // WeChat starts selected to match the initial flag of 0.
        wxCheckbox.setChecked(true);
        wxCheckbox.isChecked();
        // If the WeChat box reads unchecked, the click makes it the choice. If it reads checked,
        // the click switches to Alipay. Either way exactly one box ends checked and flag matches
        // it.
        wxCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxCheckbox.isChecked()) {
                    wxCheckbox.setChecked(true);
                    zfbCheckbox.setChecked(false);
                    flag = 0;
                } else {
                    zfbCheckbox.setChecked(true);
                    wxCheckbox.setChecked(false);
                    flag = 1;
                }
            }
        });

        // Mirrors the WeChat listener, so both boxes always swap together and flag follows the box
        // that ends checked.
        zfbCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zfbCheckbox.isChecked()) {
                    zfbCheckbox.setChecked(true);
                    wxCheckbox.setChecked(false);
                    flag = 1;
                } else {
                    wxCheckbox.setChecked(true);
                    zfbCheckbox.setChecked(false);
                    flag = 0;
                }

            }
        });
        // With no "totalprice" extra, string concatenation shows "￥null".
        String totalprice = getIntent().getStringExtra("totalprice");
        textToalprice.setText("￥"+totalprice);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no tag, back closes the screen, and the event still goes on to the superclass.
        if (tag == null && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }else {
            // With a tag, only the key-down half of back is handled here and consumed. The key-up
            // and other keys fall through to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
                initTab();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // No item id is checked, so any selected menu item closes or redirects the screen. The
        // superclass still receives the item.
        if (tag== null) {
            finish();
        }else {
            initTab();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.text_go_pay)
    protected void payClick() {
        // flag is only ever set to 0 or 1 here, so every tap takes one of the two branches.
        switch (flag) {
            case 0:
                // WeChat payment needs the WeChat app. Without it, the message is shown and no
                // request is made.
                if (!api.isWXAppInstalled()) {
                    T.showShort("您没有安装微信");
                } else {
                    T.showShort("正在后台启动微信，请稍后...");
                    weixinPay(soid);
                }

                break;
            case 1:
                aLiPay(soid);
                break;
        }
    }


    /**
     * 支付宝支付
     */

    public void aLiPay(final String order_id) {

        // Builds the query as, for example, "order_id=123&paytype=ali&scene=product", with the
        // order id inserted as it is.
        OkHttpClientManager.doGetCookie(this, HttpManager.Pay, "order_id=" + order_id + "&paytype=" + "ali&scene=product",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response must be a JSON object whose "data" is a string. A
                            // non-string value fails the cast and is handled by the same catch as
                            // a parse error.
                            JSONObject json = new JSONObject(response);
                            strGet = (String) json.get("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Without an order string there is nothing to pay.
                            T.showShort("支付中断");
                            return;
                        }
                        // PayTask.pay blocks until the Alipay flow finishes, so it runs on its own
                        // thread. The result comes back as a message with what = 1.
                        new Thread() {
                            public void run() {

                                PayTask alipay = new PayTask(
                                        PayActivity.this);
                                // Reads the field strGet when the thread runs, so it uses the
                                // value just set by onResponse.
                                String result = alipay.pay(strGet);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);

                            }
                        }.start();
                    }
                });
    }

    /**
     * Created without a Looper during construction on the main thread, so handleMessage runs on
     * the main thread and can start activities.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The result string is parsed before what is checked, so this happens for every
            // message.
            AlipayResult result = new AlipayResult(
                    (String) msg.obj);
            switch (msg.what) {

                case 1:
                    // Both outcomes lead to the order list. Only a cancellation also shows the
                    // interruption message.
                    if (result.getResultStatus().equals("用户中途取消支付操作")) {
                        T.showShort("支付中断");
                        initTab();
                    } else {
                        initTab();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * With CLEAR_TOP, if an OrderActivity is already in the task, the activities above it are
     * removed and that instance comes to the front. This screen is then finished in either case.
     */
    private void initTab() {
        Intent i = new Intent(this, OrderActivity.class);
        //设置启动模式为CLEAR_TOP表示系统会先寻找要启动的Activity的任务栈是否存在
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

        /**
     * 微信支付
     */

    public void weixinPay(final String order_id) {
        // Same request as the Alipay path, with paytype=wx.
        OkHttpClientManager.doGetCookie(this, HttpManager.Pay, "order_id=" + order_id + "&paytype=" + "wx&scene=product",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e(response);
                        // Every PayReq field is copied from the decoded WxPay. sendReq hands the
                        // request to the WeChat app, and no result comes back to this method.
                        WxPay wxPay = WxPay.wxpayDecode(PayActivity.this,
                                response);
                        PayReq request = new PayReq();
                        request.appId = wxPay.getAppId();
                        request.partnerId = wxPay.getPartnerId();
                        request.prepayId = wxPay.getPrepayId();
                        request.nonceStr = wxPay.getNonceStr();
                        request.timeStamp = wxPay.getTimeStamp();
                        request.packageValue = wxPay.getPackageValue();
                        request.sign = wxPay.getSign();
                        api.sendReq(request);

                    }
                });

    }

}
