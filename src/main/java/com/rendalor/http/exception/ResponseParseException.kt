/*
 * ResponseException subtype that turns a null response or message into an empty string and leaves
 * code at 0.
 */
package com.rendalor.http.exception

class ResponseParseException(
    response: String? = null,
    message: String? = null,
    cause: Throwable? = null
) : ResponseException(response.orEmpty(), message = message.orEmpty(), cause = cause) {

    val causeMessage: String?
        get() = this.cause?.message
}
