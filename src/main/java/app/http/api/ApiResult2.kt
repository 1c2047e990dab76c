/*
 * Holds either a parsed response body or a ResponseException; onSuccess and onError each run only
 * when their value is present and return this same instance for chaining.
 */
package app.http.api

import com.rendalor.http.exception.ResponseException

class ApiResult2<T>(
    val result: T? = null, val exception: ResponseException? = null
) {

    fun onError(block: (ResponseException) -> Unit): ApiResult2<T> {
        exception?.let(block)
        return this
    }

    fun onSuccess(block: (T) -> Unit): ApiResult2<T> {
        result?.let(block)
        return this
    }

}
