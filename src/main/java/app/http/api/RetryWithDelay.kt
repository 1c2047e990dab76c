package app.http.api

import java.util.concurrent.TimeUnit
import k7.m_2
import k7.r_2
import q7.n_2

/***
 * RX失败延迟重试
 */
class RetryWithDelay(
    private val maxRetries: Int, private val retryDelayMillis: Long
) : n_2<m_2<Throwable>, r_2<*>> {

    /**
     * Held on the instance and never reset.
     */
    private var retryCount: Int = 0

    /**
     * Every failure raises the count; up to maxRetries failures wait retryDelayMillis, the next is
     * passed on. With maxRetries 3, the fourth failure ends it.
     */
    private fun retryOrFail(throwable: Throwable): r_2<*> {
        ++retryCount
        return if (retryCount <= maxRetries) {
            m_2.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
        } else {
            m_2.error<Any>(throwable)
        }
    }

    //当`Throwable`被抛出后将被执行
    override fun apply(t: m_2<Throwable>): r_2<*> =
        t.flatMap { throwable -> retryOrFail(throwable) }
}
