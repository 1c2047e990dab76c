/*
 * Reports payment problems. Each entry point writes a log line and sends the scene, step, readable
 * pay type, reason and result to a remote endpoint on an IO coroutine. The shared mutable scene is
 * read by most report methods, so callers set it before reporting; reportSkuError takes its scene
 * as a parameter instead. reportApiError drops a fixed set of known messages and error codes and
 * reports the rest. isParseError classifies exceptions separately.
 */
package com.rendalor.h2.ui.pay

import android.net.ParseException
import com.rendalor.cn.model.bean.PrePayInfo
import com.rendalor.h2.components.http.Api
import com.rendalor.plugin.droidassist.LogTransform
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.evvavo.http.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import java.io.NotSerializableException
import java.net.SocketTimeoutException

object PayAlerter {

    /**
     * This value is process-wide and starts empty. reportApiError, reportPayStart,
     * reportPayMismatch and reportOrder all send whatever value was last assigned here.
     */
    var scene = ""

    fun reportApiError(payType: Int, e: ApiException) {
        val message = e.message ?: ""
        // A return inside a branch of the when leaves the whole function, so nothing is reported
        // when any of five message fragments is found (checked with contains) or the error code is
        // 1000 or 50031. For example, code 50031 with any message returns before payAlerter. A
        // null message becomes empty and so matches none of the fragments.
        val reason = when {
            message.contains("点太快了，请休息一下") -> {
                return
            }
            message.contains("华为钱包支付异常，了解更多请联系瑜小蜜") -> {
                return
            }
            message.contains("暂未获取到支付状态，请稍后查看我的订单") -> {
                return
            }
            message.contains("网络连接失败，请重试") -> {
                return
            }
            message.contains("请勿多次提交重复订单") -> {
                return
            }
            e.error_code == 1000-> {
                return
            }
            e.error_code == 50031-> {
                return
            }
            else -> {
                message
            }
        }
        payAlerter(scene, "客户端支付结果", payType, reason)
    }

    fun payAlerter(
        scene: String,
        step: String,
        payType: Int,
        reason: String,
        result: String = ""
    ) {
        // The log call passes this method's full signature string and a tag. The message joins
        // scene, step, readable pay type and reason with "--".
        LogTransform.e(
            "com.rendalor.h2.ui.pay.PayAlerter.payAlerter(java.lang.String,java.lang.String,int,java.lang.String,java.lang.String)",
            "PayAlerter",
            "$scene--$step--${PrePayInfo.getPayTypeCn(payType)}--$reason"
        )
        // Each call builds a new scope on the IO dispatcher and launches the request there, so the
        // caller returns without waiting. The success handler is empty.
        CoroutineScope(Dispatchers.IO).launch {
            val params = mutableMapOf(
                "pay_scene" to scene,
                "pay_step" to step,
                "pay_type" to PrePayInfo.getPayTypeCn(payType),
                "reason" to reason,
                "result" to result
            )
            Api.api.getPayAlerter(params).onSuccess {
            }
        }
    }

    fun isParseError(e:Throwable):Boolean {
        // Timeouts are checked first and always return false. Otherwise only the listed types
        // return true; for example, NumberFormatException gives true and an IOException gives
        // false.
        if (e is ConnectTimeoutException || e is SocketTimeoutException) {
            return false
        }
        return e is JsonParseException
                || e is JSONException
                || e is JsonSerializer<*>
                || e is NotSerializableException
                || e is ParseException
                || e is NumberFormatException
    }

    fun reportPayStart(payType: Int, reason: String) {
        payAlerter(scene, "客户端发起支付", payType, reason)
    }

    fun reportPayMismatch(payType: Int, reason: String) {
        payAlerter(scene, "客户端支付方式", payType, reason)
    }

    fun reportOrder(payType: Int, reason: String, json: String = "") {
        payAlerter(scene, "客户端发起订单", payType, reason, json)
    }

    /**
     * Pay type is fixed at 0, and a null reason is treated as empty. In that case the reason is
     * just the fixed prefix followed by a trailing space.
     */
    fun reportSkuError(payScene: String,reason: String? = "") {
        payAlerter(payScene, "客户端拉取SKU列表", 0, "sku数据为空 ${reason ?: ""}")
    }
}
