/*
 * JSONObject that is also Serializable, whose put prints and swallows JSONException and returns
 * this.
 */
package com.rendalor.h2.components.analytics

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class JsonObject : JSONObject(), Serializable {
    override fun put(name: String?, value: Any?): JSONObject {
        try {
            super.put(name, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }
}
