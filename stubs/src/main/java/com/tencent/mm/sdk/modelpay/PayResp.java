package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayResp: the answer to a PayReq.
 */
public class PayResp extends BaseResp {

    public String prepayId;
}
