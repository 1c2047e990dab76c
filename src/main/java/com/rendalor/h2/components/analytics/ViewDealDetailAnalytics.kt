/*
 * Builds properties for one deal and sends them as a click or view deal-detail analytics event.
 * create stores deal_id, and the add methods put further keys and return the instance for
 * chaining. Both track methods first copy the current VIP source list into the properties, so the
 * source keys reflect that list when the event is sent.
 */
package com.rendalor.h2.components.analytics

import app.util3.AnalyticsUtil
import com.rendalor.h2.util.sensor.VipSourceUtil
import org.json.JSONException
import org.json.JSONObject

class ViewDealDetailAnalytics private constructor(
    dealId: String?
) {

    companion object {
        @JvmStatic
        fun create(dealId: String?): ViewDealDetailAnalytics =
            ViewDealDetailAnalytics(dealId)
    }

    private val properties: JSONObject by lazy {
        JSONObject()
    }

    init {
        properties.put("deal_id", dealId)
    }

    fun trackClickDealDetail() {
        addSourceProperties()
        AnalyticsUtil.trackTimedEvent("click_deal_detail_dyjs", properties)
    }

    fun trackViewDealDetail() {
        addSourceProperties()
        AnalyticsUtil.trackTimedEvent("view_deal_detail_dyjs", properties)
    }

    fun addSourceProperties(): ViewDealDetailAnalytics {
        val vipSources = VipSourceUtil.getInstance().getSourceList()
        // Indices 0 to 3 map to source, source_id, source_refer and source_refer_id, so the list
        // needs at least four entries or this throws.
        properties.put("source", vipSources[0])
        properties.put("source_id", vipSources[1])
        properties.put("source_refer", vipSources[2])
        properties.put("source_refer_id", vipSources[3])
        return this
    }

    @Throws(JSONException::class)
    fun addClickType(clickType: Int): ViewDealDetailAnalytics {
        properties.put("click_type", clickType)
        return this
    }

    fun addDealInfoId(dealInfoId: String?): ViewDealDetailAnalytics {
        properties.put("dealinfo_id", dealInfoId)
        return this
    }
}
