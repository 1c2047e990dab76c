/*
 * Keeps an ad id, plus an optional position, in one JSON object and sends it as the view, click or
 * close timed event for the recommendation popup. None of the three send methods has a try/catch,
 * so anything thrown by the tracking call reaches the caller.
 */
package app.analytics

import app.util3.AnalyticsUtil
import com.rendalor.h2.components.analytics.JsonObject

/**
 * 运营推荐弹窗事件 Builder
 *
 * 能力：
 * - view：推荐弹窗曝光
 * - click：推荐弹窗点击
 * - close：推荐弹窗关闭
 *
 * @param adId 广告 ID
 */
class OperationRecommendEvent private constructor(
    adId: String
) {

    companion object {
        val factory get() = this

        @JvmStatic
        fun create(adId: String): OperationRecommendEvent {
            return OperationRecommendEvent(adId)
        }
    }

    private val params = JsonObject().apply {
        put("ad_id", adId)
    }

    fun withAdPosition(adPosition: String?): OperationRecommendEvent {
        params.put("ad_position", adPosition)
        return this
    }

    fun sendClick() {
        AnalyticsUtil.trackTimedEvent("click_operation_recommend_dyjs", params)
    }

    fun sendClose() {
        AnalyticsUtil.trackTimedEvent("close_operation_recommend_dyjs", params)
    }

    fun sendView() {
        AnalyticsUtil.trackTimedEvent("view_operation_recommend_dyjs", params)
    }
}
