/*
 * Base for QQ authorization listeners. It casts a successful result to JSONObject and hands it to
 * the subclass's doComplete. An error or a cancel shows a toast and dismisses the shared
 * FastDialogUtils dialog.
 */
package com.peldetix.customer.callback;

import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * @Description: 抽取QQ登录监听
 */
public abstract class BaseUiListener implements IUiListener {




    @Override
    public void onComplete(Object o) {
        // A result that is not a JSONObject throws ClassCastException here, before doComplete is
        // reached.
        JSONObject jsonObject = (JSONObject) o;
        doComplete(jsonObject);
    }


    @Override
    public void onError(UiError uiError) {
        // Both failure paths close the shared dialog; the success path leaves it open and does not
        // close it before doComplete.
        ToastUtil.showMessage("授权失败");
        FastDialogUtils.getInstance().dismissDialog();
    }

    @Override
    public void onCancel() {
        ToastUtil.showMessage("授权取消");
        FastDialogUtils.getInstance().dismissDialog();
    }


    protected abstract void doComplete(JSONObject jsonObject);
}
