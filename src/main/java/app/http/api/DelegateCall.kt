/*
 * Wraps a Retrofit call so that asynchronous results pass through ExceptionCallback; every other
 * operation forwards straight to the wrapped call.
 */
package app.http.api

import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/***
 * 代理Call,解决异常处理
 */
class DelegateCall(
    private val delegateCallAdapter: CallAdapter<Any, Call<Any>>,
    private val delegateCall: Call<Any>
) : Call<Any> {

    /**
     * Clones the inner call and wraps it again, so a cloned call still has its errors converted.
     */
    override fun clone(): Call<Any> {
        return DelegateCall(delegateCallAdapter, delegateCall.clone())
    }

    override fun cancel() {
        delegateCall.cancel()
    }

    /**
     * Passes this wrapper, not the inner call, to ExceptionCallback, which then names the wrapper
     * as the call when it reports to the caller's callback.
     */
    override fun enqueue(callback: Callback<Any>) {
        delegateCall.enqueue(ExceptionCallback(this, callback))
    }

    override fun execute(): Response<Any> {
        return delegateCall.execute()
    }

    override fun isCanceled(): Boolean {
        return delegateCall.isCanceled
    }

    override fun isExecuted(): Boolean {
        return delegateCall.isExecuted
    }

    override fun request(): Request {
        return delegateCall.request()
    }

    override fun timeout(): Timeout {
        return delegateCall.timeout()
    }
}
