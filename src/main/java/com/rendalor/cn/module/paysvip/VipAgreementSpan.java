/*
 * Makes the tip text in PayResultActivity clickable without an underline. A click calls
 * CustomServiceManager.openChatErrorOnly with the value 1. Its callback fetches the custom service
 * data through RxScheduler.applyGlobalSchedulers and the activity's bindUntilDestroy result. It
 * hands the response to VipOrderCallback, which opens the chat. The click is then reported to the
 * Sensors Data auto-track helper.
 */
package com.rendalor.cn.module.paysvip;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvavo.http.scheduler.RxScheduler;

import app.util.CustomServiceManager;

import org.jetbrains.annotations.NotNull;

public class VipAgreementSpan extends ClickableSpan {

    public final PayResultActivity activity;

    public VipAgreementSpan(PayResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The super call still applies the link colour from the paint; only the underline is
        // removed.
        ds.setUnderlineText(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NotNull View widget) {
        CustomServiceManager.getInstance().openChatErrorOnly(activity.context, 1, t -> {
            YogaHttpCommonRequest.fetchCustomService(1, "", RxScheduler.applyGlobalSchedulers(activity.bindUntilDestroy()), new VipOrderCallback(this));
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
