/*
 * Lets Retrofit methods return ApiResult2: the factory claims only Call<ApiResult2<X>> types, has
 * Retrofit convert the body as X, and wraps each call in a DelegateCall, whose ExceptionCallback
 * builds the ApiResult2.
 */
package app.http.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {

    companion object {
        fun create() = ResultCallAdapterFactory()
    }

    override fun get(
        returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for types this one does not
        // handle.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        require(returnType is ParameterizedType) { "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>" }
        // For Call<ApiResult2<Plan>>, resultType is ApiResult2<Plan> and responseType becomes
        // Plan.
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult2::class.java) return null
        val responseType = getParameterUpperBound(0, resultType as ParameterizedType)
        // nextCallAdapter skips this factory, so the delegate is whichever adapter is registered
        // after it.
        val delegate = retrofit.nextCallAdapter(
            this, returnType, annotations
        ) as CallAdapter<Any, Call<Any>>
        return ResponseCallAdapter(responseType, delegate)
    }

    class ResponseCallAdapter(
        private val resultType: Type, private val delegate: CallAdapter<Any, Call<Any>>
    ) : CallAdapter<Any, Call<*>> {

        override fun responseType(): Type = resultType

        override fun adapt(call: Call<Any>): Call<*> {
            return DelegateCall(delegate, delegate.adapt(call))
        }
    }

}
