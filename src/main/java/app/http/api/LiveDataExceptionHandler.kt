/*
 * Posts an uncaught coroutine exception's message, with the optional extra, to a LiveData as a
 * ResponseException, then prints the stack trace.
 */
package app.http.api

import androidx.lifecycle.MutableLiveData
import com.rendalor.http.exception.ResponseException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LiveDataExceptionHandler(
    private val liveData: MutableLiveData<ResponseException>? = null,
    private val extra: Any? = null
) : CoroutineExceptionHandler {

    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue can be called off the main thread; without a LiveData only the stack trace is
        // printed, and a null message becomes empty.
        liveData?.postValue(
            ResponseException(
                message = exception.message ?: "",
                extra = extra
            )
        )
        exception.printStackTrace()
    }
}
