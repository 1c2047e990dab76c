/*
 * Holds a Serializable policy entry whose title and url stay mutable.
 */
package com.rendalor.h2.model

import java.io.Serializable

data class PrivacyPolicyBean(
        var title: String = "",
        var url: String = "",
        val key: String = ""): Serializable
