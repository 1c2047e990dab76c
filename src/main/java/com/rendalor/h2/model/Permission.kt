package com.rendalor.h2.model

import java.io.Serializable

/**
 * A course's remaining free uses for this user.
 */
data class Permission(var remain_num: Int = 0) : Serializable
