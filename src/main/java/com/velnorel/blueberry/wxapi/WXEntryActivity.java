package com.velnorel.blueberry.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.squareup.okhttp.Request;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;

/**
 * Receives the WeChat sign-in answer (the WeChat SDK starts it after LoginActivity's SendAuth.Req),
 * sends its code to the server as "code=<code>" and stores the session cookie under "Cookie" the
 * same way LoginActivity.doLogin does, then finishes. loginDone tells LoginActivity the login is done.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set once the cookie is stored; LoginActivity reads and clears it when it comes back.
     */
    public static boolean loginDone = false;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        OkHttpClientManager.doGet(HttpManager.Get_WX_Login, "code=" + code, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(String response) {
                //保存cookie
                CookieHandler cookieHandler = OkHttpClientManager.mOkHttpClient.getCookieHandler();

                CookieStore cookiestore = ((CookieManager) cookieHandler).getCookieStore();

                String cookies = "";
                for (HttpCookie ck : cookiestore.getCookies()) {
                    cookies += ck.getName() + "=" + ck.getValue() + ";";
                }
                // Throws when the store has no cookies, the same as LoginActivity.doLogin.
                String cookie = cookies.substring(0, cookies.length() - 1);
                PreferencesUtils.putString(WXEntryActivity.this, "Cookie", cookie);
                loginDone = true;
                finish();
            }
        });
    }
}
