/*
 * Collects click parameters into one JSON object, seeded with the click id given at construction,
 * and sends them as the "click_general_dyjs" timed event. Instances come only from the factory
 * methods. Each chained setter writes one key and returns the same builder. report() sends
 * whatever has been set by the time it is called.
 */
package app.analytics

import app.util3.AnalyticsUtil
import com.rendalor.cn.components.analytics.CustomClickId
import com.rendalor.h2.components.analytics.JsonObject

/**
 * 点击事件 Builder
 *
 * 流式 Builder，通过 AnalyticsUtil.trackTimedEvent() 上报。
 *
 * 字段：
 * - click_id：点击标识
 * - pageinfo：页面信息
 * - pageinfo_extra：扩展参数
 * - click_source_id：来源 ID
 * - click_source_url：来源 URL
 *
 * @see AnalyticsUtil.trackTimedEvent
 */
class ClickEventBuilder private constructor(@CustomClickId clickId: Int) {

    /**
     * The click id is written at construction, so every report carries it even when no setter is
     * called.
     */
    private val params = JsonObject().apply {
        put("click_id", clickId)
    }

    companion object factory {
        @JvmStatic
        fun create(@CustomClickId clickId: Int) = ClickEventBuilder(clickId)

        @JvmStatic
        fun build(@CustomClickId clickId: Int) = ClickEventBuilder(clickId)
    }

    object EventBuilder {
        fun create(@CustomClickId clickId: Int) = ClickEventBuilder(clickId)
    }

    fun withPageInfo(pageInfo: String?) = apply { params.put("pageinfo", pageInfo) }
    fun withPageInfoExtra(pageInfoExtra: String?) = apply { params.put("pageinfo_extra", pageInfoExtra) }
    fun withSourceId(clickSourceId: Int?) = apply { params.put("click_source_id", clickSourceId) }
    fun withSourceUrl(clickSourceUrl: String?) = apply { params.put("click_source_url", clickSourceUrl) }

    // The click name (or content) of a tap is sent as its source URL.
    fun withClickName(clickName: String?) = withSourceUrl(clickName)
    /**
     * withClickName, withContent and setSourceUrl all write the same click_source_url key as
     * withSourceUrl.
     */
    fun withContent(content: String?) = withSourceUrl(content)
    fun setSourceUrl(clickSourceUrl: String?) = withSourceUrl(clickSourceUrl)
    fun setSourceId(clickSourceId: Int?) = withSourceId(clickSourceId)

    /**
     * 发送点击事件
     */
    fun report() {
        // Anything thrown while tracking is printed and swallowed, so report() never throws to the
        // caller.
        try {
            AnalyticsUtil.trackTimedEvent("click_general_dyjs", params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
