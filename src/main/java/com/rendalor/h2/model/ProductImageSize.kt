package com.rendalor.h2.model

import java.io.Serializable

/**
 * 图片width和height
 */
data class ProductImageSize(
        val width: Int = 0,
        val height: Int = 0
) : Serializable
