/*
 * Turns a raw response string into an ApiResult envelope holding the status, the error code, the
 * error description and the result payload as text.
 */
package app.network

import android.text.TextUtils
import com.evvavo.http.model.ApiResult
import org.json.JSONObject

object ApiResultParser {
    fun parseApiResult(apiResult: String): ApiResult<*> = parseJson(apiResult)

    fun parseJson(apiResult: String): ApiResult<String> {
        val apiResultObj = ApiResult<String>()
        // Empty input skips JSON parsing and returns the envelope with its default values.
        if (TextUtils.isEmpty(apiResult)) {
            return apiResultObj
        }
        val jsonObject = JSONObject(apiResult)
        apiResultObj.status = jsonObject.optInt("status")
        apiResultObj.error_code = jsonObject.optInt("error_code")
        apiResultObj.error_desc = jsonObject.optString("error_desc")
        // optString gives the text of a nested object or array as well, so the response converter
        // can pass this string to Gson.
        apiResultObj.result = jsonObject.optString("result")
        return apiResultObj
    }
}
