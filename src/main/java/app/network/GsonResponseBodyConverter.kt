/*
 * Reads the whole response as text. It then returns the text raw, returns the envelope's result
 * string, or decodes that result with the Gson adapter. A rejected envelope and an I/O failure
 * while parsing become separate exceptions, and both carry the raw body.
 */
package app.network

import com.rendalor.http.exception.ResponseParseException
import com.rendalor.http.exception.ResponseServerException
import com.google.gson.TypeAdapter
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import url.NudeString

internal class GsonResponseBodyConverter<T>(
    mType: Type,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    private val type: Type = mType

    override fun convert(value: ResponseBody): T {
        // string() consumes the body, so the text is kept here for every branch and for the
        // exception messages.
        val response = value.string()
        try {
            // NudeString callers get the raw body without the status check.
            if (type == NudeString::class.java) {
                @Suppress("UNCHECKED_CAST")
                return NudeString(response) as T
            }
            val apiResult = ApiResultParser.parseApiResult(response)
            // A rejected envelope is thrown with its error code and description, so the adapter
            // never sees that body.
            if (!apiResult.isOk) {
                throw ResponseServerException(response, apiResult.error_code, apiResult.error_desc)
            }
            if (type == String::class.java) {
                @Suppress("UNCHECKED_CAST")
                return apiResult.result as T
            }
            return adapter.fromJson(apiResult.result as String)
        } catch (e: IOException) {
            // A server exception caught by this handler is rethrown unchanged instead of being
            // wrapped as a parse failure.
            if (e is ResponseServerException) throw e //抛出业务层异常
            //当其他异常的时候,抛出
            throw ResponseParseException(
                response,
                cause = e
            )
        }
    }
}
