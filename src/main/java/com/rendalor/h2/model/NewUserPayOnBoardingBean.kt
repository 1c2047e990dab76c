/*
 * Holds the server settings for a new-user payment onboarding page, read from JSON by Gson through
 * the SerializedName keys. Every field has a default, so a missing key leaves an empty string,
 * zero or a fresh PaymentRetrieve. The var fields, such as countDown and the retrieve dialogs, can
 * be replaced after parsing. The helper methods test whether the page has products and what
 * ob_type it has. They also pick a retrieve dialog by payType and fall back to a default instead
 * of null. Because the class is Serializable, each nested type it holds must also be serializable
 * for it to be written out.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *desc   : 新用戶打包支付的ob頁面
 */
data class NewUserPayOnBoardingBean(
    @SerializedName("head")
    val head: String = "",//大标题
    @SerializedName("head_type")
    val headType: Int = 1,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("product_list")
    val productList: ArrayList<ProductInfoBean> = arrayListOf(),
    @SerializedName("right_image")
    val rightImage: String = "",//右边的美术图
    @SerializedName("right_image_size")
    val rightImageSize: ProductImageSize = ProductImageSize(),
    @SerializedName("operation_display_image")
    val operationDisplayImage: String = "",//运营展示图片
    @SerializedName("operation_display_image_size")
    val operationDisplayImageSize: ProductImageSize = ProductImageSize(),
    @SerializedName("count_down_text")
    val countDownText: String = "",//倒计时文案
    @SerializedName("count_down")
    var countDown: Long = 0,//倒计时
    @SerializedName("retrieve_product_list")
    var retrieveProductList: List<ProductInfoBean> = arrayListOf(),//挽留弹窗商品列表
    @SerializedName("style_type")
    val styleType: Int = 1,
    @SerializedName("background_color_start")
    val bgColorStart: String = "",
    @SerializedName("background_color_end")
    val bgColorEnd: String = "",
    @SerializedName("sprinkle_flowers")
    val sprinkleFlowers: Boolean = false,
    @SerializedName("pay_subscribe_desc")
    val paySubscribeDesc: String = "",//支付按钮上价格描述
    @SerializedName("ob_type")
    val obType: Int = 5,//ob页面类型
    @SerializedName("sign_out_retrieve")
    var signOutRetrieve: PaymentRetrieve = PaymentRetrieve(),//点击退出登录按钮挽留
    @SerializedName("auto_popup_retrieve")
    var autoPopupRetrieve: PaymentRetrieve = PaymentRetrieve(),//兜底挽留
    @SerializedName("auto_popup_time")
    var autoPopupTime: Int = 0,//兜底挽留弹出时间
    @SerializedName("static_diagram")
    val staticDiagram: String = "",//展示美术图 图片url
    @SerializedName("static_diagram_size")
    val staticDiagramImageSize: ProductImageSize = ProductImageSize(),//图片尺寸
    @SerializedName("slideshow")
    val slideshow: List<String> = arrayListOf(),//幻灯片url
    @SerializedName("force_payment_id")
    val forcePaymentId: Int = 0,//需要强制购买弹窗的id第一处
    @SerializedName("force_payment_finish_id")
    val forcePaymentIdSuccess: Int = 0,//需要强制购买弹窗id 第二处
    @SerializedName("nomoney_sign_out_retrieve_wp")
    var noMoneySignOutRetrieveWp: PaymentRetrieve? = null,//payType 144 点击退出登录按钮展示挽留
    @SerializedName("nomoney_sign_out_retrieve_ap")
    var noMoneySignOutRetrieveAp: PaymentRetrieve? = null,//payType 17 点击退出登录按钮展示挽留
    @SerializedName("nomoney_auto_retrieve_wp")
    var noMoneyAutoRetrieveWp: PaymentRetrieve? = null,//payType 144 兜底挽留
    @SerializedName("nomoney_auto_retrieve_ap")
    var noMoneyAutoRetrieveAp: PaymentRetrieve? = null,//payType 17 兜底挽留
    @SerializedName("sign_out_force_page_id")
    var signOutForcePageId: Int = 0,//点击退出登录按钮挽留，点击确定使用的弹窗id
    @SerializedName("auto_out_force_page_id")
    var autoOutForcePageId: Int = 0,//兜底挽留，点击确定使用的弹窗id

) : Serializable {
    // The page counts as usable only when product_list has at least one entry. A missing key
    // leaves the default empty list, so the result is false.
    fun available(): Boolean {
        return productList.isNotEmpty()
    }

    // ob_type defaults to 5 when the key is absent, so this is true only when the server sends 7.
    fun isOb7(): Boolean {
        return obType == 7
    }

    /**
     * 按支付方式取点击退出登录按钮挽留弹窗
     */
    fun getNoMoneySignOutRetrieve(payType: Int): PaymentRetrieve {
        // Only payType 17 and 144 map to configured dialogs: 17 reads the ap field and 144 reads
        // the wp field. For example, payType 144 with nomoney_sign_out_retrieve_wp absent gives a
        // fresh default PaymentRetrieve, not null. Any other payType also gets a default.
        return when (payType) {
            17 -> noMoneySignOutRetrieveAp ?: PaymentRetrieve()
            144 -> noMoneySignOutRetrieveWp ?: PaymentRetrieve()
            else -> PaymentRetrieve()
        }
    }

    /**
     * 按支付方式取兜底挽留弹窗
     */
    fun getNoMoneyAutoRetrieve(payType: Int): PaymentRetrieve {
        // Works the same way as getNoMoneySignOutRetrieve, but over the auto retrieve fields. When
        // a field is null, it returns a new default object each call, so changes to that result
        // are not kept on this bean.
        return when (payType) {
            17 -> noMoneyAutoRetrieveAp ?: PaymentRetrieve()
            144 -> noMoneyAutoRetrieveWp ?: PaymentRetrieve()
            else -> PaymentRetrieve()
        }
    }
}
