/*
 * Holds onboarding parameters in one JSON object: gender, pageinfo and scene, plus an optional
 * source URL, ob id and version. It sends them as either the onboarding click event or the
 * page-view timed event. Setters return the same instance, so callers chain them and then call
 * sendClick or sendPageView. Both send methods pass the same params object. The companion also
 * turns integer gender and source-type codes into the label strings that are sent.
 */
package app.analytics

import app.util3.AnalyticsUtil
import com.rendalor.h2.components.analytics.JsonObject

class OnboardEvent(gender: String?, pageinfo: String?, scene: String?) {

    companion object {
        val factory get() = this

        @JvmStatic
        fun create(gender: String?, action: String?, abTestLabel: String?): OnboardEvent {
            // The arguments map by position: action fills the pageinfo key and abTestLabel fills
            // the scene key.
            return OnboardEvent(gender, action, abTestLabel)
        }

        fun newBuilder(gender: String?, action: String?, abTestLabel: String?) = create(gender, action, abTestLabel)
        fun genderName(gender: Int) = getGenderLabel(gender)
        fun genderOf(gender: Int) = getGenderLabel(gender)
        fun pageName(obVipSourceType: Int) = getVipSourceLabel(obVipSourceType)
        fun sourceName(obVipSourceType: Int) = getVipSourceLabel(obVipSourceType)
        fun sourceTypeOf(obVipSourceType: Int) = getVipSourceLabel(obVipSourceType)

        @JvmStatic
        fun getGenderLabel(gender: Int): String {
            // 0 gives "female" and 1 gives "male". Any other value, such as 2 or -1, gives an
            // empty string.
            return when (gender) {
                0 -> "female"
                1 -> "male"
                else -> ""
            }
        }

        @JvmStatic
        fun getVipSourceLabel(obVipSourceType: Int): String {
            // Only two codes have their own labels. Every other value, including 0 or negative
            // numbers, falls through to "智能课表ob".
            return when (obVipSourceType) {
                60001 -> "新用户ob"
                60002 -> "老用户ob"
                else -> "智能课表ob"
            }
        }
    }

    private val params = JsonObject().apply {
        put("gender", gender)
        put("pageinfo", pageinfo)
        put("scene", scene)
    }

    fun sendClick() {
        // Failures from the tracker are printed and swallowed, so neither send method throws.
        try {
            AnalyticsUtil.trackTimedEvent("onboard_click_dyjs", params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun reportClick() = sendClick()
    fun reportShow() = sendPageView()

    fun sendPageView() {
        try {
            AnalyticsUtil.trackTimedEvent("onboard_pageview_dyjs", params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun withSourceUrl(url: String?): OnboardEvent {
        params.put("click_source_url", url)
        return this
    }

    fun withObId(obId: String?): OnboardEvent {
        params.put("ob_id", obId)
        return this
    }

    fun withObVersion(obVersion: String?): OnboardEvent {
        params.put("ob_version", obVersion)
        return this
    }

    // The answer given is sent as the click's source URL, the flow's source as its version.
    fun answer(answer: String?) = withSourceUrl(answer)
    fun source(obVersion: String?) = withObVersion(obVersion)
    fun withPageVersion(obVersion: String?) = withObVersion(obVersion)
}
