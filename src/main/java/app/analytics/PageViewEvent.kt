/*
 * Builds the "pageview_general_dyjs" event. create() stores the page id, chained setters add
 * action source, page info and extra info, and send() or report() hands the object to the tracker.
 */
package app.analytics

import app.util3.AnalyticsUtil
import app.util3.CommonUtil
import com.rendalor.h2.components.analytics.JsonObject

/**
 * 页面浏览事件 Builder
 *
 * 使用 create() + send() 发送。
 * - pageinfo：页面信息
 * - pageinfo_extra：扩展参数
 *
 * @see AnalyticsUtil.trackTimedEvent
 */
class PageViewEvent private constructor(pageId: String) {

    companion object factory {
        @JvmStatic
        fun create(pageId: String): PageViewEvent {
            return PageViewEvent(pageId)
        }

        fun build(pageId: String) = create(pageId)
        fun withPageId(pageId: String) = create(pageId)
        fun pageId(pageId: String) = create(pageId)
        val builder get() = this
    }

    private val params = JsonObject().apply {
        // The page id arrives as text but is converted with CommonUtil.parseIntSafe before
        // storing. The key therefore carries the parsed value rather than the string.
        put("page_id", CommonUtil.parseIntSafe(pageId))
    }

    fun withActionSource(actionSource: Int): PageViewEvent {
        params.put("action_source", actionSource)
        return this
    }

    fun withPageInfo(pageInfo: String): PageViewEvent {
        params.put("pageinfo", pageInfo)
        return this
    }

    fun withPageInfoExtra(pageInfoExtra: String): PageViewEvent {
        params.put("pageinfo_extra", pageInfoExtra)
        return this
    }

    fun report() = send()

    /**
     * 发送页面浏览事件
     */
    fun send() {
        // Exceptions from the tracker are printed and dropped, so send() and report() never throw.
        try {
            AnalyticsUtil.trackTimedEvent("pageview_general_dyjs", params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
