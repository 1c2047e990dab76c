package com.rendalor.h2.model

import com.rendalor.cn.model.bean.IndexPageProTips
import com.rendalor.cn.model.bean.Link
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, and Gson keeps
 * these defaults for keys absent from the JSON. Java serialization of this bean also writes
 * ruleList and the other lists, so every element type must be Serializable too.
 */
data class StartUpPopBean(
    val id: String = "",//活动id
    @SerializedName("user_group_id") val userGroupId: Int = 0,// 用户组id
    // 底部推荐配置
    @SerializedName("bottom_user_group_id")
    val bottomUserGroupId: Int = 0, // 等于0，没底部流程推荐，启动弹窗之前会获取底部推荐的产品，其他直接用底部接口返回产品
    @SerializedName("index_page_bottom_list_id")
    val bottomUserStageId: Int = 0, // 底部类型ID，启动弹窗之前会获取底部推荐的产品时使用
    //  每隔多少次弹启动弹窗
    @SerializedName("popup_which_time")
    val popupWhichTime: Int = 1,
    // 第几个入口弹启动弹窗
    @SerializedName("popup_times")
    var popupTimes: Int = 1,
    @SerializedName("update_time")
    val updateTime: Long = 0,
    // 进入规则
    @SerializedName("rule_list")
    val ruleList: ArrayList<StepBean> = ArrayList(),
    // 弹第几步弹窗
    var index: Int = 0,
    // 弹窗时间
    var showTime: Long = 0,
    // 挽回产品列表
    @SerializedName("retrieve_product_list")
    var retrieveProductList: List<ProductInfoBean> = ArrayList(),
    @SerializedName("index_page_bottom_list")
    var indexPageBottomList: ArrayList<IndexPageProTips> = ArrayList(),
    // 轮询次数
    @SerializedName("polling_times")
    var polling_times: Int = 0,
) : Serializable {
    /**
     * skuPaymentPage has no default, so there is no no-arg constructor. Gson then leaves absent
     * fields at null, zero or false instead of these defaults.
     */
    class StepBean(
        val step: String = "", // 第几步
        val link: Link = Link(), // 弹窗的link
        // 底部推荐
        @SerializedName("is_bottom_display") val isBottomDisplay: Boolean = false, // 是否有底部推荐
        @SerializedName("bottom_img") val bottomImg: String = "", // 不区分机型
        @SerializedName("bottom_img_phone") val bottomImgPhone: String = "", // 手机
        @SerializedName("bottom_img_pad") val bottomImgPad: String = "",  // pad
        @SerializedName("count_down") var countDown: Long = 0, // 倒计时
        @SerializedName("display_days") val displayDays: Int = 1, // 弹窗可弹天数
        @SerializedName("sku_payment_page") val skuPaymentPage: NewUserPayOnBoardingBean?
    ) : Serializable

}
