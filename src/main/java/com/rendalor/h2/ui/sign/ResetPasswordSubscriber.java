/*
 * Receives the customer-service data fetched by FindPasswordActivity.retryRequest; both outcomes
 * hide the activity's loading dialog first, then either open the default chat with the data or
 * toast the error message.
 */
package com.rendalor.h2.ui.sign;

import com.rendalor.cn.model.bean.CustomBean;
import com.evvavo.http.exception.YogaApiException;

import app.callback.HttpObserver;

import ui.toast.ToastUtils;

import app.util.CustomServiceManager;

public class ResetPasswordSubscriber extends HttpObserver<CustomBean> {
	public final FindPasswordActivity activity;

	@Override
	public void onNext(CustomBean data) {
		activity.showLoadingDialog(false);
		CustomServiceManager.getInstance().openDefaultChat(
				activity.context, 7, data);
	}

	@Override
	public void onError(YogaApiException e) {
		activity.showLoadingDialog(false);
		ToastUtils.showToast(e.getMessage());
	}

	public ResetPasswordSubscriber(FindPasswordActivity activity) {
		this.activity = activity;
	}
}
