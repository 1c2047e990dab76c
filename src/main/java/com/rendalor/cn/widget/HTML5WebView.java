/*
 * A FixedWebView set up for full HTML5 pages, with JavaScript, DOM storage, geolocation, zoom and
 * multiple windows enabled. Every constructor runs init, which installs the chrome client and an
 * IntelligenceDetailListener as page client, then applies the settings. The chrome client forwards
 * page events to the host Activity and to an optional listener. The back key goes first to the
 * listener, then to page history unless backIsFinish is set or customView is non-null. The Context
 * must be an Activity, because the chrome client casts it to set the title and progress.
 */
package com.rendalor.cn.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rendalor.plugin.droidassist.WebViewTransform;

import webview.IntelligenceDetailListener;

public class HTML5WebView extends FixedWebView {

	public ChromeClient chromeClient;
	public View customView;
	public OnChromeClientListener chromeListener;
	public boolean backIsFinish = false;

	public HTML5WebView(Context context) {
		super(context);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public final void init(Context context) {
		chromeClient = new ChromeClient();
		setWebChromeClient(chromeClient);
		setWebViewClient(new IntelligenceDetailListener());
		// getSettings goes through FixedWebView, which turns form saving off on every call. The
		// setSaveFormData(true) below therefore holds only until settings are fetched again.
		WebSettings settings = getSettings();
		settings.setBuiltInZoomControls(true);//显示放大缩小按钮
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);//支持viewport
		settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		settings.setSaveFormData(true);// 保存表单数据
		settings.setJavaScriptEnabled(true);// 启用JS脚本
		settings.setGeolocationEnabled(true);// 启用地理定位
		// Geolocation permission data is stored under the app's private files directory.
		settings.setGeolocationDatabasePath(getContext().getFilesDir().getPath()
				+ "/data/org.itri.html5webview/databases/");// 设置定位的数据库路径
		settings.setDomStorageEnabled(true);// 开启本地DOM存储功能
		settings.setLoadsImagesAutomatically(true);// 自动加载图片
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		settings.setSupportZoom(true);//是否可以缩放，默认true
		settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
		WebViewTransform.setAllowFileAccess("com.rendalor.cn.widget.HTML5WebView.init(android.content.Context)",settings,false);
		WebViewTransform.setSavePassword("com.rendalor.cn.widget.HTML5WebView.init(android.content.Context)",settings,false);
		settings.setDefaultFontSize(18);//默认字体大小
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setTextZoom(100);//文字缩放100%
		try {
			// Blocks HTTP resources inside HTTPS pages; an exception here is only printed.
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener can veto first, then page history is tried. When neither applies, the key
		// falls through to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (chromeListener != null && chromeListener.onInterceptBack())
				return true;
			if (customView == null && canGoBack() && !backIsFinish) {
				goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setOnChromeClientListener(OnChromeClientListener listener) {
		chromeListener = listener;
	}

	/**
	 * When true, back skips page history and falls through to super.onKeyDown.
	 */
	public void setBackIsFinish(boolean backIsFinish) {
		this.backIsFinish = backIsFinish;
	}

	public interface OnChromeClientListener {
		void onReceivedTitle(WebView view, String title);

		//返回前拦截
		boolean onInterceptBack();

		//显示视频播放
		void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

		//视频播放结束
		void onHideCustomView();

		boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
								Message resultMsg);
	}

	/**
	 * An inner class, so it reads the enclosing view's chromeListener and Context.
	 */
	public class ChromeClient extends WebChromeClient {
		public ChromeClient() {

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			((Activity) getContext()).setTitle(title);
			if (chromeListener != null) {
				chromeListener.onReceivedTitle(view, title);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			((Activity) getContext()).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			// Asks the user with a dialog. Allow grants access, while deny and cancel refuse it.
			// The final false keeps the answer from being retained, so later requests prompt
			// again.
			new AlertDialog.Builder(getContext())
					.setMessage(origin + " 请求获取您的位置信息")
					.setPositiveButton("允许", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// On show, super runs before the listener; on hide, below, the listener runs before
			// super.
			super.onShowCustomView(view, callback);
			if (chromeListener != null) {
				chromeListener.onShowCustomView(view, callback);
			}
		}

		@Override
		public void onHideCustomView() {
			if (chromeListener != null) {
				chromeListener.onHideCustomView();
			}
			super.onHideCustomView();
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog,
				boolean isUserGesture, Message resultMsg) {
			if (chromeListener != null) {
				// With a listener present, it alone decides and must handle resultMsg; otherwise
				// the default implementation refuses the new window.
				return chromeListener.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
			}
			return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
		}

	}
}
