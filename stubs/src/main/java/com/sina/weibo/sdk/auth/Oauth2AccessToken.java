package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.Oauth2AccessToken: read from the "uid" and
 * "access_token" values of an authorization Bundle.
 */
public class Oauth2AccessToken {

    private String mUid = "";
    private String mAccessToken = "";

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (bundle != null) {
            token.mUid = bundle.getString("uid", "");
            token.mAccessToken = bundle.getString("access_token", "");
        }
        return token;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(mAccessToken);
    }

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mAccessToken;
    }
}
