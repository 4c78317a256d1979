package com.velnorel.blueberry.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.velnorel.blueberry.activity.OrderActivity;
import com.velnorel.blueberry.activity.PayActivity;
import com.velnorel.blueberry.utils.T;

/**
 * Receives the WeChat Pay answer (the WeChat SDK starts it after PayActivity's PayReq) through
 * PayActivity.api and goes on as PayActivity does after Alipay: a cancelled payment shows
 * "支付中断", and either way the order list opens.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayActivity.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            T.showShort("支付中断");
        }
        Intent i = new Intent(this, OrderActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
