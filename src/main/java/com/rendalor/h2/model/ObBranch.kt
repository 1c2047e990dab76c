package com.rendalor.h2.model

import app.util.PrefsStore
import app.util3.AnalyticsUtil
import app.util3.ConfigManager
import app.util3.CryptoUtil
import com.rendalor.cn.model.bean.ObQuestionItemBean

/**
 * Which onboarding (OB) branch applies. The local branch holds on a fresh install until onboarding
 * is finished here; the server branch is set when ob/getUserTypeAndGroup asks for onboarding.
 */
object ObBranch {
    private const val LOCAL_DONE = "OB_BRANCH_LOCAL_DONE"

    var obEntity = ObEntity()

    private var serverBranch = false

    fun toLocalBranch() = !PrefsStore.getBooleanOrFalse(LOCAL_DONE)

    fun toServerBranch() = serverBranch

    fun setServerBranch() {
        serverBranch = true
    }

    /** Onboarding is finished: neither branch applies any more. */
    fun notifyBranch() {
        PrefsStore.putBoolean(LOCAL_DONE, true)
        serverBranch = false
    }

    /** The guest account name: the analytics anonymous id, AES-encrypted with the client's secret. */
    fun aesAnonymousId(): String {
        val secret = ConfigManager.getConfig().getSecretConfig()
        return CryptoUtil.encryptAesCbcToHex(AnalyticsUtil.getStoredAnonymousId(), secret.base_address_key, secret.base_address_offset) ?: ""
    }

    /** The questions named by sort, in its order; all of them when sort is empty. */
    fun assembleOb9QuestionList(list: List<ObQuestionItemBean>, sort: List<String>) =
        if (sort.isEmpty()) ArrayList(list) else ArrayList(sort.mapNotNull { k -> list.find { it.key == k } })
}
