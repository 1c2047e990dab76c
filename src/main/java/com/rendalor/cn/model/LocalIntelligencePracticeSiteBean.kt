/*
 * Keeps a user's chosen practice body sites as boolean flags, saved in KVDataStore under the
 * intelligence site key followed by the current user id. selectSite reads that record, or a fresh
 * all-false bean when none exists, switches on one flag and writes the whole bean back.
 * getMergedSiteContent reads the same record and joins localized labels. The instance members work
 * on a bean in memory, and selectSites maps all twelve flags to its own numbering.
 */
package com.rendalor.cn.model

import android.content.Context
import app.util.PrefsStore
import app.util.UserManager
import com.rendalor.cn.lite.R
import com.rendalor.h2.components.datastore.KVDataStore

class LocalIntelligencePracticeSiteBean(
        var body: Boolean = false,
        var lumbar: Boolean = false,
        var upperLimb: Boolean = false,
        var leg: Boolean = false,
        var chest: Boolean = false,
        var shoulderNeck: Boolean = false,
        var spine: Boolean = false,
        var lowBack: Boolean = false,
        var joint : Boolean = false,
        var shoulder : Boolean = false,
        var pelvis :Boolean = false,
        var legs :Boolean = false
) {
    /**
     * Site codes 1 to 4 are accepted by selectSite and returned by prioritySite.
     */
    companion object {
        private const val SITE_LUMBAR = 2
        private const val SITE_BODY = 1
        private const val SITE_LEG = 4
        private const val SITE_UPPER_LIMB = 3

        @JvmStatic
        fun selectSite(site: Int) {
            // This is a read-modify-write: flags are only ever set to true here, so repeated calls
            // accumulate selections, and nothing in this method clears one.
            var siteBean = KVDataStore.getInstance().get(PrefsStore.INTELLIGENCE_SITE_KEY + UserManager.getUid(),
                    LocalIntelligencePracticeSiteBean::class.java) ?: LocalIntelligencePracticeSiteBean()
            // A code outside 1 to 4 matches no branch, yet the bean is still written back, which
            // stores an all-false record if none existed.
            when (site) {
                SITE_BODY -> siteBean.body = true

                SITE_LUMBAR -> siteBean.lumbar = true

                SITE_UPPER_LIMB -> siteBean.upperLimb = true

                SITE_LEG -> siteBean.leg = true
            }
            KVDataStore.getInstance().put(PrefsStore.INTELLIGENCE_SITE_KEY + UserManager.getUid(), siteBean)
        }

        @JvmStatic
        fun getMergedSiteContent(context: Context): String {
            // Labels follow a fixed order of lumbar, leg, upper limb, body, not the order of
            // selection, joined by " | ". With no flag set the result is empty.
            val siteBean = KVDataStore.getInstance().get(PrefsStore.INTELLIGENCE_SITE_KEY + UserManager.getUid(),
                    LocalIntelligencePracticeSiteBean::class.java) ?: LocalIntelligencePracticeSiteBean()
            val result = StringBuilder()
            if (siteBean.lumbar) {
                result.append(context.getString(R.string.lumbar))
            }
            if (siteBean.leg) {
                if (result.isNotEmpty()) {
                    result.append(" | ")
                }
                result.append(context.getString(R.string.leg))
            }
            if (siteBean.upperLimb) {
                if (result.isNotEmpty()) {
                    result.append(" | ")
                }
                result.append(context.getString(R.string.upper_limb))
            }
            if (siteBean.body) {
                if (result.isNotEmpty()) {
                    result.append(" | ")
                }
                result.append(context.getString(R.string.body))
            }
            return result.toString()
        }
    }

    /**
     * Gives the highest-priority selected site. With leg and body both true this gives 4. Chest
     * alone gives 3, sharing the upper limb code. With nothing set it gives -1.
     */
    val prioritySite: Int get() {
        return if (this.lumbar) {
            SITE_LUMBAR
        }else if(this.leg){
            SITE_LEG
        }else if(this.upperLimb || this.chest){
            SITE_UPPER_LIMB
        } else if (this.body) {
            SITE_BODY
        } else {
            -1
        }
    }

    /**
     * Unlike getMergedSiteContent, this reads this instance rather than storage, and it separates
     * labels with a comma and no spaces.
     */
    fun getClickSourceUrl(context: Context): String {
        val result = StringBuilder()
        if (this.lumbar) {
            result.append(context.getString(R.string.lumbar))
        }
        if (this.leg) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.leg))
        }
        if (this.upperLimb) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.upper_limb))
        }
        if (this.body) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.body))
        }
        return result.toString()
    }

    /**
     * Builds a new list on each access, with codes in ascending order. Chest and body set give [1,
     * 5], since this numbering differs from the SITE_ constants.
     */
    val selectSites: MutableList<Int> get() {
        val sites = mutableListOf<Int>()
        if (chest) sites.add(1)
        if (lumbar) sites.add(2)
        if (upperLimb) sites.add(3)
        if (leg) sites.add(4)
        if(body) sites.add(5)
        if(lowBack) sites.add(6)
        if(shoulderNeck) sites.add(7)
        if(spine) sites.add(8)
        if(joint) sites.add(9)
        if(shoulder) sites.add(10)
        if(pelvis) sites.add(11)
        if(legs) sites.add(12)
        return sites
    }
}
