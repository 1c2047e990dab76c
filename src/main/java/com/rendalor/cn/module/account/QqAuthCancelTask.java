/*
 * Runnable that AccountBindActivity posts 500 ms after a QQ authorization is cancelled; running it
 * shows the QQ cancellation toast.
 */
package com.rendalor.cn.module.account;

import com.rendalor.cn.lite.R;

import ui.toast.ToastUtils;

public class QqAuthCancelTask implements Runnable {

    public final AccountBindActivity activity;

    public QqAuthCancelTask(AccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToastRes(R.string.qq_active_cancel);
    }
}
