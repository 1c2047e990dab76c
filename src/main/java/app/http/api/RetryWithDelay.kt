/*
 * As an RxJava retryWhen handler, each error emits a timer after the delay, which resubscribes the
 * source, until maxRetries is exceeded; the error then passes on.
 */
package app.http.api

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/***
 * RX失败延迟重试
 */
class RetryWithDelay(
    private val maxRetries: Int, private val retryDelayMillis: Long
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Shared by every use of this instance and never reset; with maxRetries 2, errors one and two
     * retry and the third fails.
     */
    private var retryCount: Int = 0

    private fun retryOrFail(throwable: Throwable): ObservableSource<*> {
        ++retryCount
        return if (retryCount <= maxRetries) {
            Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
        } else {
            Observable.error<Any>(throwable)
        }
    }

    //当`Throwable`被抛出后将被执行
    override fun apply(t: Observable<Throwable>): ObservableSource<*> =
        t.flatMap { throwable -> retryOrFail(throwable) }
}
