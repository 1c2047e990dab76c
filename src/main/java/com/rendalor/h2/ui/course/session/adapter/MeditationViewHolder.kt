/*
 * Shows a meditation session's teaching text, an HTML string, inside a WebView. The init block
 * configures the WebView once per holder: it turns off zoom controls, caching, file access and
 * password saving, and installs a client that stops loading on SSL errors. bindPosition then loads
 * the session's HTML as text/html in UTF-8.
 */
package com.rendalor.h2.ui.course.session.adapter

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rendalor.cn.lite.databinding.ItemSessionDetailMeditationBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Session

class MeditationViewHolder(view: View) : BasicAdapter.BasicViewHolder<Session>(view) {
     val binding = ItemSessionDetailMeditationBinding.bind(view)

    init {
        binding.wvMeditationTeach.settings.builtInZoomControls = false
        binding.wvMeditationTeach.settings.setAppCacheEnabled(false)
        // LOAD_NO_CACHE, together with the app cache being off, makes each load ignore cached
        // content.
        binding.wvMeditationTeach.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvMeditationTeach.settings.allowFileAccessFromFileURLs = false
        binding.wvMeditationTeach.settings.allowFileAccess = false
        binding.wvMeditationTeach.settings.savePassword = false
        binding.wvMeditationTeach.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.wvMeditationTeach.webViewClient = SslProceedWebViewClient()
    }

    override fun bindPosition(session: Session, position: Int) {
        val descTeach = session.descTeach
        binding.wvMeditationTeach.loadDataWithBaseURL("", descTeach, "text/html", "utf-8", null)
    }
    // 遇到 SSL 错误时取消加载
    class SslProceedWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            try {
                handler.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
                // If cancel throws, the error is logged and the default WebViewClient handling
                // runs instead.
                super.onReceivedSslError(view, handler, error)
            }
        }
    }
}
