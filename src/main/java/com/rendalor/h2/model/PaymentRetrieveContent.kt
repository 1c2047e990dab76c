/*
 * Serializable retrieve link entry with an image, a type and a Link.
 */
package com.rendalor.h2.model

import com.rendalor.cn.model.bean.Link
import java.io.Serializable

data class PaymentRetrieveContent(
    var image: String = "",
    val type: Int = 0,
    val link: Link = Link()

) : Serializable {
}
