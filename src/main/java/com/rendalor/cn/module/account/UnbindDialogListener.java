/*
 * Left-button handler of the WeChat bind-conflict dialog. A click asks CustomServiceManager to
 * open the customer-service chat for entry 8 and passes it a callback. When that callback runs, it
 * shows the activity's progress dialog and fetches the entry-8 data, tied to the activity's
 * lifecycle. UnbindRequestCallback then hides the progress dialog.
 */
package com.rendalor.cn.module.account;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.evvavo.http.scheduler.RxScheduler;

import app.util.CustomServiceManager;

public class UnbindDialogListener implements YogaCommonDialog.DialogListener {

    public final AccountBindActivity activity;

    public UnbindDialogListener(AccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        CustomServiceManager.getInstance().openChatErrorOnly(activity.context, 8, throwable -> sendUnbindRequest(throwable));
    }

    /**
     * 请求客服入口数据，成功后打开客服会话
     * @param throwable Throwable
     * @throws Exception Exception
     */
    private void sendUnbindRequest(Throwable throwable) throws Exception {
        // Progress goes on before the request; UnbindRequestCallback hides it on both success and
        // error.
        activity.showProgress(true);
        YogaHttpCommonRequest.fetchCustomService(8,
            "",
            RxScheduler.applyGlobalSchedulers(activity.bindUntilDestroy()),
            new UnbindRequestCallback(this));
    }
}
