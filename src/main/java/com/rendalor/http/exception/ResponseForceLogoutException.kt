/*
 * ResponseException subtype requiring response, code and message, with no cause.
 */
package com.rendalor.http.exception

class ResponseForceLogoutException(response: String,
                                   code: Int, message: String) :
    ResponseException(response, code, message)
