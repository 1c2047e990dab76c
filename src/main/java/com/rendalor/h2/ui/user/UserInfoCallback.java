/*
 * Handles the customer service data request that PersonalFragment starts. Both outcomes first
 * clear the fragment's loading state; success then opens the default chat with the received data,
 * and failure shows the error message as a toast.
 */
package com.rendalor.h2.ui.user;

import app.callback.HttpObserver;
import app.util.CustomServiceManager;
import ui.toast.ToastUtils;

import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;

public class UserInfoCallback extends HttpObserver<CustomBean> {
    public final PersonalFragment fragment;

    public UserInfoCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CustomBean customBean) {
        fragment.setLoading(false);
        CustomServiceManager.getInstance().openDefaultChat(fragment.getContext(),
                5, customBean);
    }

    @Override
    public void onError(YogaApiException e) {
        fragment.setLoading(false);
        ToastUtils.showToast(e.getMessage());
    }
}
