package com.rendalor.h2.model

import app.util.UserManager
import com.rendalor.h2.components.datastore.KVDataStore
import com.google.gson.annotations.SerializedName
import com.evvavo.http.utils.GsonUtil
import kotlin.jvm.JvmStatic

data class ConfigCertInfoBean(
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
                if (isSwitch()) {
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
                    KVDataStore.instance.mainMmkv().getString(AUDIT_SWITCH_STATUS + UserManager.getUid(), ""),
                    ConfigCertInfoBean::class.java
                )?: ConfigCertInfoBean()
                return status.subSwitch
            }


        /** The stored config holds one sub switch for every pay scene. */
        @JvmStatic
        fun isSubSwitch(scene: Int) = isSubSwitch

        /**
         * total switch
         * true is open
         * false is close
         */
        @JvmStatic
        fun isSwitch(): Boolean {
                val status = GsonUtil.parseJson(
                    KVDataStore.instance.mainMmkv().getString(AUDIT_SWITCH_STATUS + UserManager.getUid(), ""),
                    ConfigCertInfoBean::class.java
                )?: ConfigCertInfoBean()
                return status.switch
        }

        @JvmStatic
        fun saveObject(result: ConfigCertInfoBean?) {
            // Reads and writes share the key AUDIT_SWITCH_STATUS plus UserManager.getUid(), so any change to
            // it must be made in all four places.
            result?.let {
                KVDataStore.instance.mainMmkv()
                    .putString(AUDIT_SWITCH_STATUS + UserManager.getUid(), GsonUtil.toJson(it))
            } ?: run {
                // A null result overwrites the key with an empty string rather than removing it.
                KVDataStore.instance.mainMmkv().putString(AUDIT_SWITCH_STATUS + UserManager.getUid(), "")
            }
        }

        /**
         * 是否不是订阅且总开关关闭
         */
        @JvmStatic
        fun switchOffAndNotSub(isSub:Boolean):Boolean{
            // Only the total switch is checked here; the sub switch is ignored.
            return !isSub && !isSwitch()
        }
    }
}
