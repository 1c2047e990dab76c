/*
 * Turns every outcome of an enqueued call into a successful Response holding an ApiResult2, so the
 * caller's callback only ever gets onResponse. Failures are mapped by type into ResponseExceptions
 * with user-facing messages; cancelled or non-2xx responses are sent through onFailure as
 * IOExceptions and so land in the network-error branch.
 */
package app.http.api

import app.callback.HttpObserver
import com.rendalor.http.exception.ResponseException
import com.rendalor.http.exception.ResponseForceLogoutException
import com.rendalor.http.exception.ResponseParseException
import com.rendalor.http.exception.ResponseServerException
import com.rendalor.plugin.droidassist.LogTransform
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/***
 * 异常处理，手动转换
 */
class ExceptionCallback(
    private val delegate: DelegateCall, private val callback: Callback<Any>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        LogTransform.d(
            "com.rendalor.h2.components.http.DisposeCallback.onFailure(retrofit2.Call,java.lang.Throwable)",
            "ExceptionCallAdapter", "onFailure():${call.request()}"
        )
        // Server errors whose code and message HttpObserver marks as needing login start the login
        // flow and become ResponseForceLogoutException; other server errors pass through
        // unchanged.
        val result = if (t is ResponseServerException) {
            val code = t.code
            val message = t.message
            if (HttpObserver.transformForceToLogin(code, message)) {
                HttpObserver.forceToLogin()
                ApiResult2<Any>(
                    exception = ResponseForceLogoutException(
                        response = t.response, code = code, message = message ?: ""
                    )
                )
            } else {
                ApiResult2<Any>(exception = t)
            }
        } else if (t is ResponseParseException) {
            // Parse failures are uploaded with the request URL, then replaced by a parse exception
            // with a generic message that keeps the response and cause.
            HttpObserver.apiUpload(
                "" + call.request().url(), t.causeMessage, t.response
            )
            ApiResult2<Any>(
                exception = ResponseParseException(
                    response = t.response,
                    message = "服务器可能出现故障，工程师正在努力修复中",
                    cause = t.cause
                )
            )
        } else if (t is SocketTimeoutException) {
            ApiResult2<Any>(exception = ResponseException(message = "网络连接超时，请重试"))
        } else {
            //网络异常以及其它异常一律默认网络异常
            ApiResult2<Any>(exception = ResponseException(message = HttpObserver.networkErrorTips()))
        }
        // Delivers the mapped result as a success, naming the DelegateCall rather than the inner
        // call.
        callback.onResponse(delegate, Response.success(result))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any?>) {
        LogTransform.d(
            "com.rendalor.h2.components.http.DisposeCallback.onResponse(retrofit2.Call,retrofit2.Response)",
            "ExceptionCallAdapter", "onResponse():$response"
        )
        // Cancellation is checked first, so once cancelled even a successful body is dropped.
        if (delegate.isCanceled) {
            onFailure(call, IOException("主动取消请求"))
        } else if (!response.isSuccessful) {
            onFailure(call, IOException("HTTP ${response.code()}"))
        } else {
            // A null body gives an ApiResult2 with neither result nor exception, so neither
            // onSuccess nor onError runs.
            val data = response.body()
            callback.onResponse(delegate, Response.success(ApiResult2(result = data)))
        }
    }
}
