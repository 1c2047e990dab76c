/*
 * Models a payment retrieve offer that is both Serializable and Parcelable, whose style decides
 * whether three link entries or a hot image is required. The companion picks a PayInfo by matching
 * the hot image's first region against the retrieve products.
 */
package com.rendalor.h2.model

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class PaymentRetrieve(
    @SerializedName("id") val id: Int = 0,
    val style: Int = 0,
    @SerializedName("link_info") var linkInfo: List<PaymentRetrieveContent> = mutableListOf(),
    var hot: Image = Image(),
    @SerializedName("retrieve_product_list") var retrieveProductList: List<ProductInfoBean> = mutableListOf()
) : Serializable, Parcelable {

    companion object {
        @JvmStatic
        fun getRetrieveProductInfo(
            retrieve: PaymentRetrieve?,
            retrieveProductList: List<ProductInfoBean>?,
            currentPayInfo: PayInfo?
        ): PayInfo? {
            if (retrieve == null) {
                return null
            }

            val regionList = retrieve.hot.region
            // Only the first region is checked; any later regions are ignored.
            if (regionList.size > 0) {
                val region = regionList[0]
                // Any other region type returns null, not the current pay info.
                if (region.type == 5) {
                    if (retrieveProductList.isNullOrEmpty()) {
                        return currentPayInfo
                    }
                    retrieveProductList.forEach {
                        // The first product whose packageProductId equals the region's link
                        // content wins.
                        if (TextUtils.equals(region.link.link_content, it.productInfo.packageProductId)) {
                            return it.payInfo
                        }
                    }
                    // No matching product: fall back to the current pay info
                    return currentPayInfo
                } else {
                    return null
                }

            }

            return null
        }
    }

    /**
     * Style 1 needs exactly three link entries and style 2 needs a non-empty hot URL; any other
     * style is unavailable, so style 1 with two entries gives false.
     */
    fun available(): Boolean {
        return if (style == 1) {
            linkInfo.size == 3
        } else style == 2 && hot.url.isNotEmpty()
    }

    fun isHot(): Boolean {
        return style == 2
    }
}
