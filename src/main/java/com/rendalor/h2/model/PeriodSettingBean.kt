/*
 * Per-user period settings, stored as JSON in KVDataStore under the class name joined with the
 * current uid, so getObject and saveObject read and write the same key.
 */
package com.rendalor.h2.model

import com.rendalor.h2.components.datastore.KVDataStore
import com.google.gson.annotations.SerializedName
import com.evvavo.http.utils.GsonUtil

import app.util.UserManager

data class PeriodSettingBean(
    @SerializedName("is_set")
    var isSet: Boolean = false,

    @SerializedName("cycle_period")
    var cyclePeriod: Int = 28,

    @SerializedName("keep_day")
    var keepDay: Int = 5
) {
    companion object {
        /**
         * When the store returns null, the defaults apply: not set, a 28-day cycle and 5 kept
         * days.
         */
        fun getObject(): PeriodSettingBean {
            return KVDataStore.Companion.getInstance().getObject(
                PeriodSettingBean::class.java.name + UserManager.getUid(),
                PeriodSettingBean::class.java
            ) ?: PeriodSettingBean()
        }

        /**
         * A null bean writes an empty string under the key rather than JSON.
         */
        fun saveObject(bean: PeriodSettingBean?) {
            KVDataStore.Companion.getInstance().putString(
                PeriodSettingBean::class.java.name + UserManager.getUid(),
                if (bean == null) "" else GsonUtil.toJson(bean)
            )
        }
    }
}
