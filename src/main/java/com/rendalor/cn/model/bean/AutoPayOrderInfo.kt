/*
 * Pairs an auto-pay order id with a Long time value.
 */
package com.rendalor.cn.model.bean

data class AutoPayOrderInfo(val orderId: String, val time: Long)
