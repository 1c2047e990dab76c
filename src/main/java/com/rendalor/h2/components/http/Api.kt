/*
 * Lazily builds two Retrofit instances and creates service interfaces from them. The main one
 * registers host URLs, updates HostUrls' path depth from the base URL and starts from the
 * RendalorHttp builder. The second one uses its own OkHttpClient with 15-second timeouts, custom
 * hostname and SSL setup, and an optional log interceptor. Both add ResultCallAdapterFactory, and
 * nothing is built until a property is first read.
 */
package com.rendalor.h2.components.http

import app.http.api.BaseApi
import app.http.api.GoApi
import app.http.api.GoHostApi
import app.http.api.PayApi
import app.http.api.ResultCallAdapterFactory
import com.rendalor.http.RendalorHttp
import com.evvavo.http.YogaHttp
import com.evvavo.http.host.SafeHostnameVerifier
import com.evvavo.http.host.SafeTrustManager
import com.evvavo.http.interceptor.LogInterceptor
import com.evvavo.http.utils.DelegatingSocketFactory
import com.evvavo.http.utils.GsonUtil
import com.evvavo.http.utils.HttpsUtil
import config.ApiConfig
import app.network.GsonConverterFactory2
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import url.HostUrls

object Api {

    /**
     * 扩展支持协程和Result的api
     */
    private val  mRetrofit: Retrofit by
        lazy {
        // Host URLs are registered before the Retrofit is built, so they are in place the first
        // time api, goApi or payApi is read.
        initHostUrls()
        val baseUrl = ApiConfig.baseUrl()
        HostUrls.updatePathDepth(baseUrl)
        RendalorHttp.createRetrofitBuilder().addCallAdapterFactory(ResultCallAdapterFactory.create())
            .baseUrl(baseUrl).build()
    }

    /**
     * This uses externalOkHttpClient rather than the RendalorHttp builder, so it only gets the
     * settings configured below.
     */
    private val  mExternalRetrofit: Retrofit by
        lazy {
        createRetrofitBuilder().addCallAdapterFactory(ResultCallAdapterFactory.create())
            .baseUrl(ApiConfig.baseUrl()).build()
    }

    /**
     * api, goApi and payApi share mRetrofit, so reading any one of them builds it once for all
     * three.
     */
    val  api: BaseApi by lazy { mRetrofit.create(BaseApi::class.java) }

    val  goApi: GoApi by lazy { mRetrofit.create(GoApi::class.java) }

    val  payApi: PayApi by lazy { mRetrofit.create(PayApi::class.java) }

    fun getService() = api

    fun accountService() = api

    private val  mExternalApi: GoHostApi by lazy { mExternalRetrofit.create(GoHostApi::class.java) }

    private val  externalOkHttpClient: OkHttpClient by  lazy {
        val builder = OkHttpClient.Builder()

        //超时(15秒)
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS)
        builder.readTimeout(15000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS)

        //cer
        builder.hostnameVerifier(SafeHostnameVerifier())

        // HttpsUtil returns both the SSL socket factory and its trust manager, and OkHttp takes
        // the two together.
        val sslSocketFactory = HttpsUtil.getSSLSocketFactory(SafeTrustManager())
        builder.sslSocketFactory(sslSocketFactory.mSSLSocketFactory, sslSocketFactory.mTrustManager)
        builder.socketFactory(DelegatingSocketFactory(SocketFactory.getDefault()))

        //全局log
        if (YogaHttp.enableLog) {
            // The interceptor is added only if YogaHttp.enableLog is set when this client is first
            // built; changing the flag later does not affect it.
            builder.addInterceptor(LogInterceptor())
        }
        builder.build()
    }

    /**
     * Responses are converted with the app-wide Gson from GsonUtil through GsonConverterFactory2.
     */
    private fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder().client(externalOkHttpClient)
            .addConverterFactory(GsonConverterFactory2.create(GsonUtil.gson()))
    }



    /**
     * ApiConfig's URLs are read at this moment and stored under the HOST_BASE, HOST_GO and
     * HOST_PAY keys.
     */
    private fun initHostUrls() {
        HostUrls.putHostUrl("HOST_BASE", ApiConfig.baseUrl())
        HostUrls.putHostUrl("HOST_GO", ApiConfig.goUrl())
        HostUrls.putHostUrl("HOST_PAY", ApiConfig.payUrl())
    }


}
