package com.rendalor.cn.module.webbrowser;

import android.os.Bundle;
import android.view.View;

import com.rendalor.cn.lite.databinding.ActWebBrowserBinding;
import com.rendalor.cn.model.WebViewJavascriptBridge;
import com.rendalor.h2.basic.BasicActivity;

/**
 * Web page screen for agreements, policies and links: shows "instructor_url" under the "title" bar
 * (hidden when NEED_TITLE_BAR is false); page script reaches the app through the bridge.
 */
public class WebBrowserActivity extends BasicActivity {
    public ActWebBrowserBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActWebBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setVisibility(getIntent().getBooleanExtra("NEED_TITLE_BAR", true) ? View.VISIBLE : View.GONE);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateTitle(getIntent().getStringExtra("title"));
        binding.webView.addJavascriptInterface(new WebViewJavascriptBridge(this), "android");
        binding.webView.loadUrl(getIntent().getStringExtra("instructor_url"));
    }

    public void updateTitle(String title) {
        binding.toolbar.setSubtitle(title);
    }
}
