/*
 * Holds the app review settings: an audit flag and a list of feature switches keyed by a type
 * number. The companion stores the whole bean as Gson JSON under one key in the store returned by
 * mainMmkv(). isFuncOpen reads that JSON back and finds a switch by its type, so it can only
 * report true after saveObject has stored a matching open switch.
 */
package com.rendalor.h2.model

import com.rendalor.h2.components.datastore.KVDataStore
import com.google.gson.annotations.SerializedName
import com.evvavo.http.utils.GsonUtil

//app审核相关配置
data class AppCheckConfigBean(
    @SerializedName("is_audit")
    val isAudit: Boolean = false,
    @SerializedName("switch_func")
    val switchFunc: List<SwitchFuncBean> = arrayListOf()
) {
    /**
     * The default status of 2 means a switch whose JSON has no status counts as closed.
     */
    data class SwitchFuncBean(
        @SerializedName("func_type")
        val funcType: Int = 0,  //功能开关类型
        @SerializedName("status")
        val status: Int = 2  //状态（1开启，2关闭）
    ) {
        //是否开启
        fun isOpen(): Boolean {
            // Any status other than 1 counts as closed, not only 2.
            return status == 1
        }
    }

    companion object {
        //OB是否可以回退
        const val FUNC_TYPE_OB_CAN_BACK = 1

        private const val APP_CHECK_CONFIG_BEAN = "APP_CHECK_CONFIG_BEAN"

        /**
         * 功能是否开启
         * @param funcType Int 功能类型
         * @return Boolean true开启，false关闭
         */
        @JvmStatic
        fun isFuncOpen(funcType: Int): Boolean {
            // The JSON is read and parsed again on every call, so a later saveObject is seen on
            // the next call.
            val json = KVDataStore.instance.mainMmkv().getString(APP_CHECK_CONFIG_BEAN, "")
            // If parsing throws, an empty bean is used. If it returns null, the ?. chain is
            // skipped. Either way the result is false.
            val bean =
                try {
                    GsonUtil.parseJson(json, AppCheckConfigBean::class.java)
                } catch (e: Exception) {
                    AppCheckConfigBean()
                }
            bean?.switchFunc?.let {
                // The first entry with a matching type decides. For example, with [{1,2},{1,1}],
                // isFuncOpen(1) is false.
                it.forEach { funcBean ->
                    if (funcBean.funcType == funcType) {
                        return funcBean.isOpen()
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun saveObject(bean: AppCheckConfigBean?) {
            if (bean != null) {
                KVDataStore.instance.mainMmkv().putString(APP_CHECK_CONFIG_BEAN, GsonUtil.toJson(bean))
            } else {
                // Null stores an empty string rather than removing the key, so later reads fall
                // back to false.
                KVDataStore.instance.mainMmkv().putString(APP_CHECK_CONFIG_BEAN, "")
            }
        }
    }
}
