/*
 * Pairs a payment advert image with its link, both serializable.
 */
package com.rendalor.h2.model

import com.rendalor.cn.model.bean.Link
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentAdvert(
    @SerializedName("image_obj")
    val imageObj: Image = Image(),
    val link: Link = Link()
) : Serializable {

    /**
     * Usable only with a URL and a positive width and height; a width of 0 fails.
     */
    fun available(): Boolean {
        return (imageObj.url.isNotEmpty() && imageObj.width > 0 && imageObj.height > 0)
    }

}
