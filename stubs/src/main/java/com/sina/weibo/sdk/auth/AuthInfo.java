package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.AuthInfo (app key, redirect URL and scope of
 * an authorization). The local stand-in sign-in needs none of them.
 */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
