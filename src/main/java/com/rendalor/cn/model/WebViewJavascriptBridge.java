/*
 * Exposes methods that page JavaScript can call, each taking one string argument: going back,
 * routing to in-app content, opening a practice-data share screen and setting the title. Arguments
 * are parsed as JSON where needed, and failures are caught and printed so that no error reaches
 * the page.
 */
package com.rendalor.cn.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.rendalor.cn.model.bean.YogaJumpBean;
import com.rendalor.cn.module.practice.PracticeCourseShareActivity;
import com.rendalor.cn.module.webbrowser.WebBrowserActivity;
import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.scheduler.RxScheduler;

import org.json.JSONObject;

import logger.FileLogger;

import app.misc.YogaJumpRouter;

import app.util3.CommonUtil;

public class WebViewJavascriptBridge {

    private final Activity mActivity;
    /**
     * Bound to the looper of the thread that constructs the bridge, which is where runOnUiThread
     * posts.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    public WebViewJavascriptBridge(Activity activity) {
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void goBack(String args) {
        if (mActivity != null) {
            // Defers onBackPressed to the main-thread scheduler because bridge calls arrive off
            // the UI thread; the args string is ignored.
            RxScheduler.main().createWorker().schedule(mActivity::onBackPressed);
        }
    }

    @JavascriptInterface
    public void mobileRedirect(String args) {
        try {
            LogTransform.d("com.rendalor.cn.model.WebViewJavascriptBridge.mobileRedirect(java.lang.String)", "WebViewJavascriptBridge", "mobileRedirect()" + args);
            if (mActivity == null) return;
            // Expects an object like {"method":"mobileRedirect","directive":"3","id":"..."}; any
            // other method value ends the call silently.
            JSONObject json = new JSONObject(args);
            String method = json.optString("method");
            if (!"mobileRedirect".equals(method)) return;
            String directive = json.optString("directive");
            if (directive == null) return;
            String id = json.optString("id");
            String url = json.optString("url");
            String title = json.optString("title");
            YogaJumpBean yogaJumpBean = new YogaJumpBean();
            yogaJumpBean.mYogaJumpContent = new YogaJumpBean.YogaJumpContent();
            // directive becomes the int jump type, and missing id, url or title keys come through
            // as empty strings from optString.
            yogaJumpBean.mYogaJumpSourceType = CommonUtil.parseIntSafe(directive);
            yogaJumpBean.mYogaJumpContent.mYogaJumpContentId = id;
            yogaJumpBean.mYogaJumpContent.mYogaJumpContentLink = url;
            yogaJumpBean.mYogaJumpContent.mYogaJumpConetntTitle = title;
            yogaJumpBean.mYogaJumpContent.mYogaJumpContentVipSourceId = 0;
            // Any exception from parsing or routing is caught below.
            YogaJumpRouter.jump(mActivity, yogaJumpBean, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void share_content(String args) {
        FileLogger.e(args);
        try {
            JSONObject json = new JSONObject(args);
            String type = json.optString("type");
            if (type == null) return;
            // Only practice_data is handled; any other type does nothing.
            switch (type) {
                // 分享修习数据
                case "practice_data":
                    String data = json.optString("data");
                    // An empty or missing data value starts nothing.
                    if (!TextUtils.isEmpty(data)) {
                        if (mActivity != null) {
                            Intent intent = PracticeCourseShareActivity.createIntent(mActivity, data);
                            mActivity.startActivity(intent);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts instead of running inline, so the runnable runs on the captured looper rather than on
     * the caller's thread.
     */
    private void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }

    @JavascriptInterface
    public void changeTitle(String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only a WebBrowserActivity host shows the title, which is the raw args
                    // string; other hosts ignore the call.
                    if (mActivity instanceof WebBrowserActivity) {
                        ((WebBrowserActivity) mActivity).updateTitle(args);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
