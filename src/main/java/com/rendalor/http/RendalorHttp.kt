/*
 * Builds one OkHttpClient on first use and shares it with every Retrofit builder made here, which
 * also adds Gson conversion through GsonConverterFactory2. The client gets 15-second timeouts, its
 * own TLS and socket setup, and a chain of interceptors for headers, common parameters, signing
 * and optional logging.
 */
package com.rendalor.http

import com.evvavo.http.YogaHttp
import com.evvavo.http.host.SafeHostnameVerifier
import com.evvavo.http.host.SafeTrustManager
import com.evvavo.http.interceptor.CustomSignInterceptor
import com.evvavo.http.interceptor.HeadersInterceptor
import com.evvavo.http.interceptor.LogInterceptor
import com.evvavo.http.interceptor.NoCacheInterceptor
import com.evvavo.http.utils.DelegatingSocketFactory
import com.evvavo.http.utils.GsonUtil
import com.evvavo.http.utils.HttpsUtil
import app.network.GsonConverterFactory2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import x3.CommonParamsInterceptor
import x3.DownloadListener
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * @des 基于yogahttp配置各项参数
 */
object RendalorHttp {

    fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory2.create(GsonUtil.gson()))
    }

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClientLazy.value
    }

    /**
     * Kotlin's default lazy is synchronized, so only one client is built; the YogaHttp headers,
     * parameters and log flag are read only at that moment, and later changes to them are not seen
     * by this client.
     */
    private val okHttpClientLazy = lazy {
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(
                15000L,
                TimeUnit.MILLISECONDS
            )
            readTimeout(
                15000L,
                TimeUnit.MILLISECONDS
            )
            writeTimeout(15000L, TimeUnit.MILLISECONDS)
            hostnameVerifier(SafeHostnameVerifier())
            val sslParams = HttpsUtil.getSSLSocketFactory(SafeTrustManager())
            sslSocketFactory(sslParams.mSSLSocketFactory, sslParams.mTrustManager)
            socketFactory(
                DelegatingSocketFactory(
                    SocketFactory.getDefault()
                )
            )
            // Application interceptors run in the order they are added, so headers and common
            // parameters are already set when CustomSignInterceptor runs.
            addInterceptor(DownloadListener())
            // A network interceptor runs after all application interceptors.
            addNetworkInterceptor(NoCacheInterceptor())
            addInterceptor(HeadersInterceptor(YogaHttp.getCommonHeaders()))
            addInterceptor(CommonParamsInterceptor(YogaHttp.getCommonParams()))
            addInterceptor(CustomSignInterceptor())
            if (YogaHttp.enableLog) {
                addInterceptor(LogInterceptor())
            }
        }
        builder.build()
    }

}
