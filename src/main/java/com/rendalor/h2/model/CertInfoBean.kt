/*
 * Gson model holding two button labels and a scene list; absent JSON fields keep the defaults
 * shown.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

class CertInfoBean(
    @SerializedName("button_text")
    val buttonText: String = "上一步",
    @SerializedName("button_text_jl")
    val buttonTextJl: String = "下一步",
    @SerializedName("scene")
    val scene: List<SceneBean> = arrayListOf()
)
