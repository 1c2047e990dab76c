/*
 * Serializable image record holding a URL, a mutable size and a mutable list of HotZone regions.
 */
package com.rendalor.h2.model

import java.io.Serializable

data class Image(
    val url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    val region: MutableList<HotZone> = mutableListOf()
) : Serializable
