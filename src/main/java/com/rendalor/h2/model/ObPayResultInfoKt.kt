/*
 * Maps a payment order to the text fields shown after payment.
 */
@file:JvmName("ObPayResultInfoKt")

package com.rendalor.h2.model

import android.text.TextUtils
import com.rendalor.cn.model.bean.PayOrderInfo

fun vipToOb(data: PayOrderInfo): ObPayResultInfo {
    return ObPayResultInfo().apply {
        productName = data.product_package_name
        // Drops the 元 unit, so "30元" becomes "30".
        price = data.price.replace("元", "")
        if (data.userinfo != null && !TextUtils.isEmpty(data.userinfo.endTime)) {
            // Keeps the text before the first space; remainDay stays empty when userinfo or
            // endTime is missing.
            remainDay = data.userinfo.endTime.split(" ")[0]
        }
    }
}
