/*
 * Stand-in for the Tencent (QQ) open SDK's result listener, com.tencent.tauth.IUiListener.
 * Same three callbacks as the real interface; the stand-in Tencent only ever calls onError.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
