/*
 * Runnable that AccountBindActivity posts 500 ms after a Weibo authorization is cancelled; running
 * it shows the Weibo cancellation toast.
 */
package com.rendalor.cn.module.account;

import com.rendalor.cn.lite.R;

import ui.toast.ToastUtils;

public class BlogAuthCancelTask implements Runnable {

    public final AccountBindActivity activity;

    public BlogAuthCancelTask(AccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToastRes(R.string.blog_active_cancel);
    }
}
