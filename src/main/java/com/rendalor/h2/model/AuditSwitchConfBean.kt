package com.rendalor.h2.model

import com.rendalor.h2.components.datastore.KVDataStore
import com.google.gson.annotations.SerializedName
import com.evvavo.http.utils.GsonUtil
import kotlin.jvm.JvmStatic
import l3.f1_2

data class AuditSwitchConfBean(
    @SerializedName("switch")
    val switch: Boolean = true,//是否过审开关
    @SerializedName("jl_status")
    val subSwitch:Boolean = true
) {
    companion object {
        private const val AUDIT_SWITCH_STATUS = "AUDIT_SWITCH_STATUS"

        /**
         * total switch or sub switch
         * true is open
         * false is close
         */
        @JvmStatic
        val switchStatus: Boolean
            get() {
                // The combined status is closed only when both the total switch and the sub switch
                // are false.
                if (isSwitch) {
                    return true
                }
                return isSubSwitch
            }

        /**
         * sub switch
         * true is open
         * false is close
         */
        @JvmStatic
        val isSubSwitch: Boolean
            get() {
                // Whenever parsing yields null, a default bean is used, so both switches read as
                // true (open).
                val status = GsonUtil.parseJson(
                    KVDataStore.e.a().l().getString(AUDIT_SWITCH_STATUS + f1_2.u(), ""),
                    AuditSwitchConfBean::class.java
                )?: AuditSwitchConfBean()
                return status.subSwitch
            }


        /**
         * total switch
         * true is open
         * false is close
         */
        @JvmStatic
        val isSwitch: Boolean
            get() {
                val status = GsonUtil.parseJson(
                    KVDataStore.e.a().l().getString(AUDIT_SWITCH_STATUS + f1_2.u(), ""),
                    AuditSwitchConfBean::class.java
                )?: AuditSwitchConfBean()
                return status.switch
            }

        @JvmStatic
        fun saveObject(result: AuditSwitchConfBean?) {
            // Reads and writes share the key AUDIT_SWITCH_STATUS plus f1_2.u(), so any change to
            // it must be made in all four places.
            result?.let {
                KVDataStore.e.a().l()
                    .putString(AUDIT_SWITCH_STATUS + f1_2.u(), GsonUtil.toJson(it))
            } ?: run {
                // A null result overwrites the key with an empty string rather than removing it.
                KVDataStore.e.a().l().putString(AUDIT_SWITCH_STATUS + f1_2.u(), "")
            }
        }

        /**
         * 是否不是订阅且总开关关闭
         */
        @JvmStatic
        fun switchOffAndNotSub(isSub:Boolean):Boolean{
            // Only the total switch is checked here; the sub switch is ignored.
            return !isSub && !isSwitch
        }
    }
}
