/*
 * Receives the customer-service data fetched by UnbindDialogListener. Both outcomes first hide the
 * activity's progress dialog; success then opens the default chat for entry 8 with the returned
 * data, and failure toasts the API error message.
 */
package com.rendalor.cn.module.account;

import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;

import app.callback.HttpObserver;
import app.util.CustomServiceManager;

import ui.toast.ToastUtils;

public class UnbindRequestCallback extends HttpObserver<CustomBean> {

    public final UnbindDialogListener listener;

    public UnbindRequestCallback(UnbindDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(CustomBean customBean) {
        listener.activity.showProgress(false);
        CustomServiceManager.getInstance().openDefaultChat(listener.activity.context, 8, customBean);
    }

    @Override
    public void onError(YogaApiException e) {
        listener.activity.showProgress(false);
        ToastUtils.showToast(e.getMessage());
    }
}
