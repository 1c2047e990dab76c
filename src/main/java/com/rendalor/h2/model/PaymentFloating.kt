/*
 * Pairs a named floating slot with its payment advert.
 */
package com.rendalor.h2.model

import java.io.Serializable

data class PaymentFloating(
    val name: String = "",
    val ads: PaymentAdvert = PaymentAdvert()
) : Serializable
