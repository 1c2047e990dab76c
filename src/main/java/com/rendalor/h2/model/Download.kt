/*
 * Gson-mapped record of a version number, a package name read from package_name, and a list of
 * link strings.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Download(
    val version: Int = 0,
    @SerializedName("package_name")
    val packageName: String = "",
    val link: List<String> = emptyList()
) : Serializable
