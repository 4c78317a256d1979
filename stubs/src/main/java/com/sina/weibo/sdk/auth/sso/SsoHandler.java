package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (sign-in only, not rebuilt).
 * It answers for one local account of this device: a uid and an access token made once and kept in
 * the SharedPreferences "stub_sina_weibo". authorize hands them to the listener at once, in the
 * Bundle the real SDK returns.
 */
public class SsoHandler {

    private final Activity mActivity;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mActivity = activity;
    }

    public void authorize(WeiboAuthListener listener) {
        SharedPreferences sp = mActivity.getSharedPreferences("stub_sina_weibo", Context.MODE_PRIVATE);
        if (!sp.contains("uid")) {
            sp.edit().putString("uid", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L)))
                    .putString("access_token", UUID.randomUUID().toString().replace("-", ""))
                    .apply();
        }
        Bundle values = new Bundle();
        values.putString("uid", sp.getString("uid", ""));
        values.putString("access_token", sp.getString("access_token", ""));
        values.putString("expires_in", "157679999");
        listener.onComplete(values);
    }

    /**
     * The result was already given in authorize, so there is nothing to route here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
