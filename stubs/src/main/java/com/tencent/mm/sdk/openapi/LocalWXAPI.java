package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Stand-in for the WeChat SDK's IWXAPI implementation (sign-in and pay, not rebuilt). WeChat reports
 * itself installed. A SendAuth.Req is answered for one local account of this device (an id made once
 * and kept in the SharedPreferences "stub_tencent_mm") with a SendAuth.Resp whose code is that id; a
 * PayReq is answered unpaid unless a test set PayReq.paid. As the real SDK does, the answer starts
 * the app's wxapi.WXEntryActivity / wxapi.WXPayEntryActivity, and handleIntent there hands it to
 * onResp.
 */
class LocalWXAPI implements IWXAPI {

    private static final String EXTRA_RESP = "_wxapi_resp";

    private final Context mContext;

    LocalWXAPI(Context context) {
        mContext = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp;
        String receiver;
        if (req instanceof SendAuth.Req) {
            SharedPreferences sp = mContext.getSharedPreferences("stub_tencent_mm", Context.MODE_PRIVATE);
            if (!sp.contains("openid")) {
                sp.edit().putString("openid", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = sp.getString("openid", "");
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            receiver = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.errCode = PayReq.paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.prepayId = ((PayReq) req).prepayId;
            resp = pay;
            receiver = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        Intent intent = new Intent();
        intent.setClassName(mContext, mContext.getPackageName() + receiver);
        intent.putExtra(EXTRA_RESP, resp);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Object resp = intent == null ? null : intent.getSerializableExtra(EXTRA_RESP);
        if (!(resp instanceof BaseResp)) {
            return false;
        }
        handler.onResp((BaseResp) resp);
        return true;
    }
}
