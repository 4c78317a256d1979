/*
 * Signs the user in by phone number and SMS code, or through Weibo, QQ or WeChat, and on success
 * saves the HTTP session cookies to preferences under "Cookie" and finishes with RESULT_OK.
 * loginClick dispatches every tap by view id: the phone path calls the backend directly, while
 * Weibo and QQ first run their SDK's authorization, whose result comes back through
 * onActivityResult, routed by login_type, to AuthListener or this class's IUiListener methods,
 * which then call doLogin with the SDK's token. WeChat's result is handled in WXEntryActivity and
 * noticed here through a static flag in onResume. Every backend response path reads cookies from
 * OkHttpClientManager's shared client.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.squareup.okhttp.Request;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.MobileNumberUtil;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.utils.VcodeUtil;
import com.velnorel.blueberry.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements IUiListener {

    @Bind(R.id.edit_phone) EditText editPhone;
    @Bind(R.id.input_phone) TextInputLayout inputPhone;
    @Bind(R.id.edit_vcode) EditText editVcode;
    @Bind(R.id.input_vcode) TextInputLayout inputVcode;
    @Bind(R.id.button_vcode) Button buttonVcode;
    @Bind(R.id.weibo_login) ImageButton weiboLogin;
    @Bind(R.id.qq_login) ImageButton qqLogin;
    @Bind(R.id.wx_login) ImageButton wxLogin;
    @Bind(R.id.text_usage) TextView textUsage;
    @Bind(R.id.text_policy) TextView textPolicy;
    @Bind(R.id.button_login) Button buttonLogin;
    /**
     * QQ登录
     */
    private Tencent mTencent;
    /**
     * 微信登录
     */
    private IWXAPI mWxApi;

    /**
     * 微博 Web 授权类。
     */
    private SsoHandler mSsoHandler;

    /**
     * sina token信息
     */
    private Oauth2AccessToken mAccessToken;

    /***登录状态**/
    private int login_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView: the generated binder looks each view up in the inflated
        // layout and throws if it is not there yet.
        ButterKnife.bind(this);
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the phone-format error that loginClick sets on the layout, so
                // the message disappears as soon as the user changes the number.
                inputPhone.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Handles every clickable view on the screen; a view whose id has no case does nothing. No
     * branch waits for a result: each one starts a backend request or an SDK flow whose outcome
     * arrives later in a callback.
     */
    @OnClick({R.id.button_vcode, R.id.button_login, R.id.weibo_login, R.id.qq_login, R.id.text_usage, R.id.text_policy, R.id.wx_login})
    protected void loginClick(View itemView) {
        Intent i;
        switch (itemView.getId()) {

            case R.id.button_vcode:
                // The code button requires a number that MobileNumberUtil accepts; otherwise the
                // error is shown on the phone layout and no code is requested.
                if (!MobileNumberUtil.isMobileNO(editPhone.getText().toString())) {
                    inputPhone.setErrorEnabled(true);
                    inputPhone.setError(getString(R.string.notice_phone_format));
                    break;
                }
                // VcodeUtil is given the button, the two label strings and the values 60 and 1,
                // and is started before the request is sent, so it runs whether or not the request
                // succeeds.
                VcodeUtil mVcodeUtil = new VcodeUtil(buttonVcode, "验证码", "秒", 60L, 1L);
                mVcodeUtil.start();
                String mobile = editPhone.getText() + "";
                // Sends the number as a query such as "mobile=123"; onError is empty, so a failed
                // request gives the user no message.
                OkHttpClientManager.doGet(HttpManager.Get_Bindmobvrycode, "mobile=" + mobile, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        T.showShort(getString(R.string.vcode_notice));
                    }
                });

                break;
            case R.id.button_login:
                String phone = editPhone.getText() + "";
                String vcode = editVcode.getText() + "";
                // Only emptiness is checked here; the number's format is not checked on this path,
                // unlike the code button.
                if (vcode.length() == 0 || phone.length() == 0) {
                    T.showShort("请输入完整信息");
                    break;
                }
                // For phone 123 and code 456 this builds "mobile=123&vrycode=456".
                String param = "mobile=" + phone + "&vrycode=" + vcode;

                OkHttpClientManager.doGet(HttpManager.Get_MOBILE_Login, param, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Cookies are read from the shared OkHttp client's store rather than from
                        // this response, so every cookie already in that store is saved too. The
                        // cast requires the client's handler to be a CookieManager.
                        CookieHandler cookieHandler = OkHttpClientManager.mOkHttpClient.getCookieHandler();

                        CookieStore cookiestore = ((CookieManager) cookieHandler).getCookieStore();

                        String cookies = "";
                        // Joins the cookies as name=value pairs each ending in ';', e.g.
                        // "a=1;b=2;", and the substring below drops the last ';' to give
                        // "a=1;b=2".
                        for (HttpCookie ck : cookiestore.getCookies()) {
                            cookies += ck.getName() + "=" + ck.getValue() + ";";
                        }
                        // If the store holds no cookies, there is no session: nothing is saved
                        // and the activity stays open.
                        if (cookies.length() == 0) {
                            return;
                        }
                        String cookie = cookies.substring(0, cookies.length() - 1);
                        // MainActivity reads this "Cookie" entry to decide whether the user tab
                        // and its fragment exist.
                        PreferencesUtils.putString(LoginActivity.this, "Cookie", cookie);
                        // RESULT_OK is what makes MainActivity's onActivityResult rebuild its
                        // tabs.
                        setResult(RESULT_OK);
                        finish();
                    }
                });

                break;
            case R.id.weibo_login:
                // AuthInfo takes the Weibo app key, the redirect address and the requested scope.
                AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://dp.example/dp/wblogin", "email");
                // The handler is built once and kept in the field, so onActivityResult passes
                // results to the same instance that started authorization.
                if (mSsoHandler == null) {
                    mSsoHandler = new SsoHandler(this, mAuthInfo);
                }
                // Set before authorize so that onActivityResult hands the returning result to the
                // SsoHandler.
                login_type = 3;
                mSsoHandler.authorize(new AuthListener());

                break;

            case R.id.qq_login:
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                }
                // With a valid QQ session the button logs out instead of logging in, and
                // login_type is left as it was; a second tap then starts a fresh login.
                if (!mTencent.isSessionValid()) {
                    login_type = 1;
                    // Passing this activity as the listener makes the QQ result arrive in its
                    // onComplete, onError or onCancel.
                    mTencent.login(this, "get_simple_userinfo", this);
                } else {
                    mTencent.logout(this);

                }
                break;
            case R.id.wx_login:
                if (mWxApi == null) {
                    mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
                }
                // Without the WeChat app installed, a toast is shown and no request is sent.
                if (!mWxApi.isWXAppInstalled()) {
                    T.showShort("您没有安装微信");
                    break;
                }
                // Registers the app id before sending the auth request; the reply goes to
                // WXEntryActivity, not to this activity, and is picked up in onResume.
                mWxApi.registerApp("YOUR_WX_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                mWxApi.sendReq(req);
                T.showLong("正在后台启动微信中，请您稍后...");
                break;
            case R.id.text_usage:
                // Both text links open NormalActivity with the same extras: position 293, a title
                // in "tag" and the page address in "url".
                i = new Intent(LoginActivity.this, NormalActivity.class);
                i.putExtra("position", 293);
                i.putExtra("tag", "使用条款");
                i.putExtra("url", "http://dp.example/qike_rule.html");
                startActivity(i);
                break;
            case R.id.text_policy:
                i = new Intent(LoginActivity.this, NormalActivity.class);
                i.putExtra("position", 293);
                i.putExtra("tag", "隐私政策");
                i.putExtra("url", "http://dp.example/qike_policy.html");
                startActivity(i);
                break;
        }

    }


    /**
     * Forwards results to whichever SDK login_type names: 1 for QQ, 3 for Weibo; with 0, the
     * initial value, results are ignored. login_type is never reset, so it keeps routing to the
     * last SDK used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (login_type) {
            case 1:
                Tencent.onActivityResultData(requestCode, resultCode, data, this);
                break;
            case 3:
                if (mSsoHandler != null) {
                    mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * 微博认证授权回调类。
     */
    class AuthListener implements WeiboAuthListener {

        /**
         * Runs after the Weibo SDK returns an authorization; if the parsed token is not valid,
         * nothing more happens.
         */
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {

                Logger.e("看看微博的返回" + mAccessToken.getUid());
                String uid = mAccessToken.getUid();
                String token = mAccessToken.getToken();

                // The Weibo uid is sent under the key "uid", so the query is
                // "uid=<uid>&access_token=<token>".
                doLogin(HttpManager.Get_WEIBO_Login, token, uid, "uid");
            }
        }

        /**
         * Cancelling or failing Weibo authorization leaves the screen as it is, with no message.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onWeiboException(WeiboException e) {

        }
    }



    /**
     * Receives QQ's login result; the object is turned into a string and parsed again into a new
     * JSONObject. If openid or access_token is missing, getString throws, the exception is only
     * printed and no login request is made.
     */
    @Override
    public void onComplete(Object o) {
        try {
            JSONObject json = new JSONObject(String.valueOf((JSONObject) o));
            String openid = json.getString("openid");
            String access_token = json.getString("access_token");
            doLogin(HttpManager.Get_QQ_Login, access_token, openid, "openid");

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * QQ errors and cancellations are ignored; the user stays on the login screen.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Shared by the Weibo and QQ paths: id_key names the id parameter, so for QQ with openid "abc"
     * and token "xyz" the query is "openid=abc&access_token=xyz". On a response it saves cookies
     * and finishes the same way as the phone login.
     */
    private void doLogin(String url, String token, String uid, String id_key) {
        String param = id_key + "=" + uid + "&access_token=" + token;
        OkHttpClientManager.doGet(url, param, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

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
                // With no cookies in the store nothing is saved, the same as the phone login path.
                if (cookies.length() == 0) {
                    return;
                }
                String cookie = cookies.substring(0, cookies.length() - 1);
                PreferencesUtils.putString(LoginActivity.this, "Cookie", cookie);
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume is paired with MobclickAgent.onPause in onPause for analytics
        // session tracking.
        MobclickAgent.onResume(this);
        // A WeChat login ends in wxapi.WXEntryActivity, which stores the cookie as doLogin does.
        if (WXEntryActivity.loginDone) {
            // The static flag is cleared before finishing so that a later LoginActivity does not
            // close itself on resume.
            WXEntryActivity.loginDone = false;
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
