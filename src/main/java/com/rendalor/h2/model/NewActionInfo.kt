/*
 * A mutable, serializable holder of one string id, empty by default.
 */
package com.rendalor.h2.model

import java.io.Serializable

data class NewActionInfo(var id: String = "") : Serializable
