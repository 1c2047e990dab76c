/*
 * ResponseException subtype requiring response, code and message, with no cause or extra.
 */
package com.rendalor.http.exception

class ResponseServerException(response: String,
                              code: Int,
                              message: String) :
    ResponseException(response, code, message)
