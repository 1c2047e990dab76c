package com.rendalor.h2.model

/**
 * One card of a course's horizontal info strip; a String payload opens it as a text dialog.
 */
class CourseInfoHor(
    val course: Any,
    val backgroundColor: Int,
    val icon: Int,
    val title: String,
    val content: String,
    private val any: Any?
) {
    fun getAny() = any
}
