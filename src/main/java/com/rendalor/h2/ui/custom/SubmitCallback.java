/*
 * Handles the result of the customer-service fetch started in
 * CustomSerQueDetailActivity.retryCustomService, turning it into an opened chat or an error toast.
 * Both paths clear the loading state that the retry turned on. It reads the host's type and title
 * and passes the title only for types 2 and 3, the same rule openCustomService applies.
 */
package com.rendalor.h2.ui.custom;

import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;

import app.callback.HttpObserver;
import app.util.CustomServiceManager;

import ui.toast.ToastUtils;

public class SubmitCallback extends HttpObserver<CustomBean> {

    private final CustomSerQueDetailActivity host;

    public SubmitCallback(CustomSerQueDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onNext(CustomBean data) {
        host.setLoading(false);
        String title = "";
        if (host.type == 2 || host.type == 3) {
            title = host.title;
        }
        // The fetched CustomBean, the host's context and its type are passed to the chat manager
        // together with the chosen title.
        CustomServiceManager.getInstance().initAndOpenYxmChat(host.context, host.type, title, data);
    }

    @Override
    public void onError(YogaApiException e) {
        host.setLoading(false);
        // The exception's message is shown as is.
        ToastUtils.showToast(e.getMessage());
    }
}
