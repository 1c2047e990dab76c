/*
 * Sets up the MobSDK share library and checks, before a share, that the app for the chosen
 * platform is installed. initShareSdk initializes MobSDK with a file-provider authority, sets the
 * app name and submits an accepted privacy-policy grant, only logging whether the submission
 * succeeded. checkPlatformInstalled shows a toast and returns false when WeChat, QQ or Weibo is
 * missing, and returns true for every other platform.
 */
package app.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rendalor.cn.lite.R;
import com.rendalor.plugin.droidassist.LogTransform;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import app.ctx.AppGlobals;
import app.util3.CommonUtil;
import ui.toast.ToastUtils;

public class ShareSdkUtil {
    public static void initShareSdk(Context context){
        // A null context skips all setup, including the policy grant.
        if (context == null) return;
        MobSDK.init(context, null, null,"com.rendalor.cn.lite.fileProvider");
        MobSDK.setAppName(context.getResources().getString(R.string.app_name));
        //隐私协议授权结果提交
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void data) {
                    LogTransform.d("com.rendalor.h2.util.MobUtil$1.onComplete(java.lang.Void)", "MobUtil", "隐私协议授权结果提交：成功");
                }

                @Override
                public void onFailure(Throwable t) {
                    LogTransform.d("com.rendalor.h2.util.MobUtil$1.onFailure(java.lang.Throwable)", "MobUtil", "隐私协议授权结果提交：失败");
                }
            });
    }

    public static boolean checkPlatformInstalled(Platform platform) {
        // WeChat friends and moments share one installation check; all three checks use
        // AppGlobals.getYoga() rather than a passed context.
        if ((platform instanceof Wechat || platform instanceof WechatMoments) && !CommonUtil.hasWechat(AppGlobals.getYoga())) {
            ToastUtils.showToastRes(com.rendalor.cn.lite.R.string.err_install_wx);
            return false;
        }
        if (platform instanceof QQ && !CommonUtil.hasQq(AppGlobals.getYoga())) {
            ToastUtils.showToastRes(com.rendalor.cn.lite.R.string.err_install_qq);
            return false;
        }

        if (platform instanceof SinaWeibo && !CommonUtil.hasWeibo(AppGlobals.getYoga())) {
            ToastUtils.showToastRes(com.rendalor.cn.lite.R.string.err_install_weibo);
            return false;
        }
        return true;
    }

}
