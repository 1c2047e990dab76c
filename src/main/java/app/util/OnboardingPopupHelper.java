/*
 * Chooses which first-launch page to open. showStartupPopup tries the target-pay page first and
 * opens the bind-phone page only when that step reports it did not start anything. Each step
 * returns whether it started an activity.
 */
package app.util;

import android.content.Intent;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.model.ConfigCertInfoBean;
import com.rendalor.h2.model.NewUserPayOnBoardingBean;
import com.rendalor.h2.model.StartUpPopBeanKt;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;

/**
 * 唤起首启弹窗（绑定手机号 / 目标付费）。
 */
public class OnboardingPopupHelper {

    /**
     * 唤起首启弹窗
     */
    public static void showStartupPopup(FrameworkActivity activity) {
        if (showPerfectTargetPay(activity)) {
            return;
        }
        launchBindPhone(activity);
    }

    /**
     * 启动绑定手机号页面
     */
    public static boolean launchBindPhone(FrameworkActivity activity) {
        Intent intent = UserManager.getBindPhoneIntent(activity);
        // A null intent from UserManager means there is no bind-phone page to show, so nothing
        // starts.
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * 展示完善目标后付费弹窗
     */
    public static boolean showPerfectTargetPay(FrameworkActivity activity) {
        // The checks run in order, and any one of them stops the launch: the switch is on, the
        // activity is null, the user is not logged in, or there is no popup model.
        if (ConfigCertInfoBean.isSwitch()) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        if (!UserManager.isLoggedIn()) {
            return false;
        }
        NewUserPayOnBoardingBean bean = StartUpPopBeanKt.getPopShowModel();
        if (bean == null) {
            return false;
        }
        Intent intent = PerfectTargetSkuPayActivity.createRetrieveIntent(activity, bean);
        activity.startActivity(intent);
        // Replaces the default transition with the two custom animations for this launch.
        activity.overridePendingTransition(R.anim.anim_translate_9, R.anim.anim_translate_10);
        return true;
    }
}
