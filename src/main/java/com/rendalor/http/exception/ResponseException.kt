/*
 * IOException base carrying a response's raw text, a numeric code and optional extra data.
 */
package com.rendalor.http.exception

import java.io.IOException

open class ResponseException(
    val response: String = "",
    val code: Int = 0,
    message: String = "",
    cause: Throwable? = null,
    val extra: Any? = null
) : IOException(message, cause)
