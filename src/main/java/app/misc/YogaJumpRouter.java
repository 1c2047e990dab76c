/*
 * Turns a YogaJumpBean into a screen change: the source type picks the destination, and the
 * content fields supply its id, link and title, with a login check made first.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rendalor.cn.model.bean.CustomBean;
import com.rendalor.cn.model.bean.YogaJumpBean;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;
import com.evvavo.http.utils.GsonUtil;

import app.navigation.AppNavigator;
import app.util.CustomServiceManager;
import app.util.UserManager;

/**
 * YogaJumpBean 跳转路由
 */
public class YogaJumpRouter {
    public static void jump(Context mContext, YogaJumpBean yogaJumpBean, int resultCode) {
        if (mContext == null || yogaJumpBean == null) {
            return;
        }
        // Only a needLogin of exactly 1 blocks the jump; if the user is logged out, the login flow
        // starts and the jump is dropped, not resumed.
        if (ensureLoggedIn(mContext, yogaJumpBean.mYogaJumpContent.mYogaJumpContentNeedLogin)) {
            return;
        }
        final String title = yogaJumpBean.mYogaJumpContent.mYogaJumpConetntTitle;
        final String link = yogaJumpBean.mYogaJumpContent.mYogaJumpContentLink;
        final String target = yogaJumpBean.mYogaJumpContent.mYogaJumpContentId;
        // Web and replay pages receive this as needLogin > 0, so any positive value counts there.
        final int needLogin = yogaJumpBean.mYogaJumpContent.mYogaJumpContentNeedLogin;
        switch (yogaJumpBean.mYogaJumpSourceType) {
            case 2:
                AppNavigator.openSessionDetail(mContext, target, 0);
                break;
            case 3:
                AppNavigator.openYogaPlan(mContext, target, 1, resultCode);
                break;
            case 12:
                AppNavigator.openLiveReplay(mContext, link, needLogin > 0, title, resultCode);
                break;
            case 106://客服
                // For customer service the id field holds JSON for a CustomBean; an empty id or
                // JSON that parses to null ends the jump without any message.
                if (TextUtils.isEmpty(target)) {
                    return;
                }
                CustomBean customBean = GsonUtil.parseJson(target, CustomBean.class);
                if (customBean == null) {
                    return;
                }
                CustomServiceManager.getInstance().initAndOpenYxmChat(
                        mContext, 0, yogaJumpBean.mYogaJumpContent.mYogaJumpConetntTitle, customBean
                );
                break;
            case 100:
                AppNavigator.openWebPage(mContext, link, needLogin > 0, title, resultCode);
                break;

            case 146:
                // This type always requires login, whatever the content flag says.
                if (ensureLoggedIn(mContext, 1)) {
                    return;
                }
                Intent intent = PerfectTargetSkuPayActivity.createIntent(mContext, target);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when it has sent the user to log in, which tells the caller to stop; false lets
     * the caller go on.
     */
    public static boolean ensureLoggedIn(Context context, int login) {
        if (login == 1 && !UserManager.isLoggedIn()) {
            UserManager.ensureLoggedIn(context);
            return true;
        } else {
            return false;
        }
    }
}
