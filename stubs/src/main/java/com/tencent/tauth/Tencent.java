package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the QQ connect SDK's com.tencent.tauth.Tencent (sign-in only, not rebuilt). It answers
 * for one local account of this device: an openid and an access token made once and kept in the
 * SharedPreferences "stub_tencent_tauth". login hands them to the listener at once, in the JSON the
 * real SDK returns.
 */
public class Tencent {

    private final Context mContext;
    private boolean mSessionValid;

    private Tencent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context);
    }

    public boolean isSessionValid() {
        return mSessionValid;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences sp = mContext.getSharedPreferences("stub_tencent_tauth", Context.MODE_PRIVATE);
        if (!sp.contains("openid")) {
            sp.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .putString("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .apply();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("openid", sp.getString("openid", ""));
            json.put("access_token", sp.getString("access_token", ""));
            json.put("expires_in", 7776000);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
            return -1;
        }
        mSessionValid = true;
        listener.onComplete(json);
        return 0;
    }

    public void logout(Context context) {
        mSessionValid = false;
    }

    /**
     * The result was already given in login, so there is nothing to route here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
