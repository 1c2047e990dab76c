/*
 * Launches four app screens from a Context: a web page, a live replay, a yoga plan and a session
 * detail. Each method returns silently on a null context and builds an Intent for its target. It
 * calls startActivityForResult only when the context is an Activity and requestCode is positive,
 * and otherwise calls startActivity. Any exception thrown while building or starting the Intent is
 * printed and swallowed, so callers get no failure signal.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rendalor.cn.module.course.play.LiveReplayActivity;
import com.rendalor.cn.module.webbrowser.WebBrowserActivity;
import com.rendalor.h2.ui.course.plan.YogaPlanActivity;
import com.rendalor.h2.ui.course.session.SessionDetailActivity;

import java.util.Map;

import app.util.UserManager;

import app.util3.UrlParamParser;
import app.util3.CommonUtil;

/**
 * 应用导航工具
 */
public class AppNavigator {

    /**
     * 打开Web页面，支持参数解析和登录验证
     */
    public static void openWebPage(Context context, String url, boolean needsLogin, String title, int requestCode) {
        if (context == null) {
            return;
        }
        
        try {
            // The URL's query parameters drive the two decisions below, and need_login and
            // need_bar are the only keys read.
            final Map<String, String> params = UrlParamParser.parseQueryParams(url);
            
            // 检查是否需要登录
            if (needsLogin || TextUtils.equals("1", params.get("need_login"))) {
                if (!UserManager.ensureLoggedIn(context)) {
                    return;
                }
            }
            
            // 检查是否需要标题栏
            final boolean hasTitleBar = TextUtils.equals("1", params.get("need_bar")) || !params.containsKey("need_bar");
            
            Intent intent = new Intent(context, WebBrowserActivity.class);
            intent.putExtra("instructor_url", url);
            intent.putExtra("NEED_TITLE_BAR", hasTitleBar);
            intent.putExtra("title", title);
            
            // A requestCode of 0 or below, or a non-Activity context, means no result is expected,
            // so the plain start path is taken.
            if (context instanceof Activity && requestCode > 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开直播回放
     */
    public static void openLiveReplay(Context context, String url, boolean needsLogin, String title, int requestCode) {
        if (context == null) {
            return;
        }
        
        try {
            // Unlike openWebPage, only the caller's flag can require login here, and the URL is
            // handed to LiveReplayActivity without being parsed.
            if (needsLogin && !UserManager.ensureLoggedIn(context)) {
                return;
            }
            Intent intent = LiveReplayActivity.createIntent(context, url, title);
            
            if (context instanceof Activity && requestCode > 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开瑜伽课程计划
     */
    public static void openYogaPlan(Context context, String planId, int dayIndex, int requestCode) {
        if (context == null) {
            return;
        }
        
        try {
            Intent intent = new Intent(context, YogaPlanActivity.class);
            // The plan id is put in as an int extra, converted from the string by
            // CommonUtil.parseIntSafe.
            intent.putExtra("id", CommonUtil.parseIntSafe(planId));
            
            if (context instanceof Activity && requestCode > 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开会话详情
     */
    public static void openSessionDetail(Context context, String sessionId, int requestCode) {
        if (context == null) {
            return;
        }
        
        try {
            // The session id string is converted with CommonUtil.parseIntSafe before
            // SessionDetailActivity.newIntent builds the intent.
            Intent intent = SessionDetailActivity.newIntent(context, CommonUtil.parseIntSafe(sessionId));
            
            if (context instanceof Activity && requestCode > 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
