/*
 * A WebView that turns some settings off each time they are fetched, fans scroll changes out to a
 * list of listeners, and swallows failures in setOverScrollMode. getSettings hands back the
 * framework settings after turning off form saving. It also passes file access and password saving
 * to WebViewTransform with false and a label naming this method. scrollListeners is a public list
 * managed by callers; null means no listeners.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rendalor.plugin.droidassist.WebViewTransform;

import java.util.List;

import app.util3.BuglyUtil;

public class FixedWebView extends WebView {
    public List<OnScrollChangedListener> scrollListeners;

    public interface OnScrollChangedListener {
        void onScrollChanged(View view, int l, int t, int oldl, int oldt);
    }

    public FixedWebView(Context context) {
        super(context);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WebSettings getSettings() {
        WebSettings settings = super.getSettings();
        // Runs on every call, so any earlier setSaveFormData(true) is undone whenever settings are
        // fetched again.
        settings.setSaveFormData(false);
        WebViewTransform.setAllowFileAccess("com.rendalor.cn.widget.FixedWebView.getSettings()", settings,false);
        WebViewTransform.setSavePassword("com.rendalor.cn.widget.FixedWebView.getSettings()", settings,false);
        return settings;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListeners != null ){
            // Walking from the end means a listener that removes itself during its callback does
            // not shift the listeners still to be called.
            for(int i = scrollListeners.size() -1 ; i >= 0 ; i--){
                scrollListeners.get(i).onScrollChanged(this,l,t,oldl,oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On a touch down the view scrolls one pixel down and straight back. The event then
        // reaches the framework with the scroll position where it was.
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            int scrollY = getScrollY();//当前位置
            scrollTo(getScrollX(), getScrollY()+1);//滑动到当前位置另滚动一个像素
            scrollTo(getScrollX(), scrollY);//滑动到原来的位置
        }
        return super.onTouchEvent(ev);
    }

    /**
     * WebView 缺失时捕获异常并上报
     */
    @Override
    public void setOverScrollMode(int overScrollMode) {
        // Every Throwable is caught and not rethrown. Only traces containing one of the three
        // missing-WebView markers are reported; all others are dropped silently.
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable e) {
            String stackTrace = Log.getStackTraceString(e);
            if (stackTrace.contains("android.content.pm.PackageManager$NameNotFoundException")
                    || stackTrace.contains("java.lang.RuntimeException: Cannot load WebView")
                    || stackTrace.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                BuglyUtil.reportCaughtMessage("FixedWebView: WebView Missing");
            }
        }
    }
}
