package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (billing, not rebuilt). Sent
 * with IWXAPI.sendReq it is answered unpaid.
 */
public class PayReq extends BaseReq {

    /**
     * Only tests may set this; while false every payment is answered unpaid (user cancelled).
     */
    public static boolean paid = false;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
