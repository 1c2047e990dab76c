/*
 * Handles the reply to a customer-service request made for PhoneLoginActivity: both paths clear
 * its loading state, then success opens the default chat with the returned bean and failure toasts
 * the error message.
 */
package com.rendalor.h2.ui.sign;

import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;

import app.callback.HttpObserver;
import app.util.CustomServiceManager;
import ui.toast.ToastUtils;

public class LoginRequestCallback extends HttpObserver<CustomBean> {
    private final PhoneLoginActivity activity;

    public LoginRequestCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CustomBean customBean) {
        activity.setLoading(false);
        CustomServiceManager.getInstance().openDefaultChat(activity.context, 7, customBean);
    }

    @Override
    public void onError(YogaApiException e) {
        activity.setLoading(false);
        ToastUtils.showToast(e.getMessage());
    }
}
