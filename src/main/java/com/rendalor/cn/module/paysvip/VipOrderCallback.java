/*
 * Receives the custom service data fetched after a tip click. A successful result opens the
 * default chat in the span's activity with the value 1 and that data; an error is shown as a toast
 * with its message.
 */
package com.rendalor.cn.module.paysvip;

import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;

import app.callback.HttpObserver;

import ui.toast.ToastUtils;

import app.util.CustomServiceManager;

public class VipOrderCallback extends HttpObserver<CustomBean> {

    /**
     * Held only to reach the span's activity, whose context the chat is opened with.
     */
    public final VipAgreementSpan span;

    public VipOrderCallback(VipAgreementSpan span) {
        this.span = span;
    }

    @Override
    public void onNext(CustomBean data) {
        CustomServiceManager.getInstance().openDefaultChat(span.activity.context, 1, data);
    }

    @Override
    public void onError(YogaApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
}
