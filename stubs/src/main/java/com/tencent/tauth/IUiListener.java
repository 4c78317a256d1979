package com.tencent.tauth;

/**
 * Stand-in for the QQ connect SDK's com.tencent.tauth.IUiListener: the result of Tencent.login.
 */
public interface IUiListener {

    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();
}
