/*
 * Carries the product name, price and end-date text shown after payment.
 */
package com.rendalor.h2.model

data class ObPayResultInfo(var productName: String = "", var price: String = "", var remainDay: String = "")
