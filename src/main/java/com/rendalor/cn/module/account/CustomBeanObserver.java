/*
 * Handles the customer-service lookup that VerifiedActivity.retryRequest starts, hiding that
 * activity's loading dialog on either outcome. On success it opens customer service with the code
 * 7 and the returned bean; on failure it toasts the error message.
 */
package com.rendalor.cn.module.account;

import app.callback.HttpObserver;
import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;
import ui.toast.ToastUtils;
import app.util.CustomServiceManager;

public class CustomBeanObserver extends HttpObserver<CustomBean> {
    private final VerifiedActivity activity;

    public CustomBeanObserver(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CustomBean customBean) {
        activity.showLoadingDialog(false);
        CustomServiceManager.getInstance().showCustomerService(activity.context, 7, customBean);
    }

    @Override
    public void onError(YogaApiException e) {
        activity.showLoadingDialog(false);
        ToastUtils.showToast(e.getMessage());
    }
}
