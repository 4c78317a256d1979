/*
 * Parses the server's payment answer into a holder for the WeChat pay-request fields, which
 * callers then read through the getters. wxpayDecode is the only code that sets the private
 * fields, because the class has no setters and no constructor that takes values.
 */
package com.velnorel.blueberry.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WeChat APP-pay fields the server returns (appid, partnerid, prepayid, noncestr, timestamp,
 * package, sign), read from its "data" object or, without one, from the top level.
 */
public class WxPay {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    /**
     * This never returns null. If the text is not valid JSON, the exception is printed and every
     * field stays null. Example: {"data":{"appid":"a1"}} and {"appid":"a1"} both give getAppId()
     * "a1".
     */
    public static WxPay wxpayDecode(Context context, String response) {
        WxPay wxPay = new WxPay();
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            // optJSONObject also returns null when "data" holds a non-object value, so that case
            // falls back to the top level too.
            if (data == null) {
                data = json;
            }
            // optString returns "" for a missing key, so after a successful parse an absent field
            // reads as an empty string rather than null.
            wxPay.appId = data.optString("appid");
            wxPay.partnerId = data.optString("partnerid");
            wxPay.prepayId = data.optString("prepayid");
            wxPay.nonceStr = data.optString("noncestr");
            wxPay.timeStamp = data.optString("timestamp");
            wxPay.packageValue = data.optString("package");
            wxPay.sign = data.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wxPay;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
