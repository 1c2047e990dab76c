/*
 * Rewrites JSON objects in place so that camelCase id keys become snake_case keys, and so that a
 * session's free-limit values become one nested free_limit object. The list variants convert each
 * element and gather those same objects into a new array. The input array's elements are therefore
 * changed as well. Any element that is not a JSONObject makes the cast throw ClassCastException.
 */
package com.rendalor.h2.model

import com.evvavo.http.utils.GsonUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * 将plan中的programId改为program_id
 */
fun planJsonConvert(jsonObject: JSONObject) {
    // optInt returns 0 when the key is missing, so program_id is then written as 0.
    val programId = jsonObject.optInt("programId")
    jsonObject.remove("programId")
    jsonObject.putOpt("program_id", programId)
}

/**
 * 转换plan数组中每个元素的key
 */
fun planListJsonConvert(jsonArray: JSONArray): JSONArray {
    val childArray = JSONArray()
    for (i in 0 until jsonArray.length()) {
        val element: Any = jsonArray[i]
        val childObject = element as JSONObject
        planJsonConvert(childObject)
        childArray.put(childObject)
    }
    return childArray
}

/**
 * 将session中的sessionId改为session_id,并将免费限制字段合并为free_limit对象
 */
fun sessionJsonConvert(jsonObject: JSONObject) {
    // As with programId, a missing sessionId becomes 0.
    val sessionId = jsonObject.optInt("sessionId")
    jsonObject.remove("sessionId")
    jsonObject.putOpt("session_id", sessionId)
    // The three values must be read before the removals below and before putOpt replaces
    // free_limit, or they would be lost.
    val freeLimit = FreeLimit(
        jsonObject.optInt("free_limit"),
        jsonObject.optLong("free_limit_start_time"),
        jsonObject.optLong("free_limit_end_time")
    )
    jsonObject.remove("free_limit")
    jsonObject.remove("start_time")
    jsonObject.remove("end_time")
    // The nested object's keys are whatever names Gson gives FreeLimit's fields, since it is
    // serialized and parsed back.
    jsonObject.putOpt(
        "free_limit",
        JSONObject(GsonUtil.toJson(freeLimit))
    )
}

/**
 * 转换session数组中每个元素的key
 */
fun sessionListJsonConvert(jsonArray: JSONArray): JSONArray {
    val childArray = JSONArray()
    for (i in 0 until jsonArray.length()) {
        val element: Any = jsonArray[i]
        val childObject = element as JSONObject
        sessionJsonConvert(childObject)
        childArray.put(childObject)
    }
    return childArray
}
