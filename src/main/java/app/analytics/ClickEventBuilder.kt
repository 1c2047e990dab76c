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
     * click_id is set once at construction. The setters below only add the other keys.
     */
    private val params = JsonObject().apply {
        put("click_id", clickId)
    }

    companion object {
        @JvmStatic
        fun create(@CustomClickId clickId: Int) = ClickEventBuilder(clickId)
    }

    /**
     * Each setter returns this same builder, so calls can be chained before report().
     */
    fun pageInfo(pageInfo: String?) = apply { params.put("pageinfo", pageInfo) }
    fun pageInfoExtra(pageInfoExtra: String?) = apply { params.put("pageinfo_extra", pageInfoExtra) }
    fun clickSourceId(clickSourceId: Int?) = apply { params.put("click_source_id", clickSourceId) }
    fun clickSourceUrl(clickSourceUrl: String?) = apply { params.put("click_source_url", clickSourceUrl) }

    /**
     * 发送点击事件
     */
    fun report() {
        // Any Throwable from tracking is printed and swallowed, so report() does not propagate
        // failures to the caller.
        try {
            AnalyticsUtil.trackTimedEvent("click_general_dyjs", params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
