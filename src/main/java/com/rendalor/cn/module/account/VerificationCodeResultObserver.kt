/*
 * Handles the verification-code request's reply by toasting the server's error_desc on every
 * result, and the exception message after the base error handling.
 */
package com.rendalor.cn.module.account

import app.callback.HttpObserver
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.YogaResult
import ui.toast.ToastUtils

class VerificationCodeResultObserver : HttpObserver<YogaResult>() {

    override fun onError(e: YogaApiException) {
        super.onError(e)
        ToastUtils.showToast(e.message)
    }

    override fun onNext(result: YogaResult) {
        ToastUtils.showToast(result.error_desc)
    }
}
