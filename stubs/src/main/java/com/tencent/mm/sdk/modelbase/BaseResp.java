package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

/**
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp: the answer to a request,
 * carried in the intent that starts the app's wxapi activity.
 */
public abstract class BaseResp implements Serializable {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
