/*
 * Wraps Gson's regular map adapter, which ContainerTypeAdapterFactory picks for Map types, and
 * returns LinkedHashMaps so entries keep the order they had in the JSON object.
 */
package app.json.adapter

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 map解析器
 * 值为 null 或解析失败时返回空 Map，解析结果中 key 或 value 为 null 的条目会被移除。
 *
 */
class MapTypeAdapter(
    private val delegate: TypeAdapter<Map<*, *>>,
    private val type: TypeToken<Map<*, *>>
) : TypeAdapter<Map<*, *>>() {

    override fun read(reader: JsonReader): Map<*, *> {
        var map: Map<*, *> = LinkedHashMap<Any, Any>()
        if (reader.peek() == JsonToken.NULL) {
            // 自行处理 null
            reader.nextNull()
            return map
        }
        try {
            // If the delegate throws, map keeps the empty LinkedHashMap it started with, and that
            // becomes the result.
            map = delegate.read(reader)
            // 移除 key 或 value 是 null 的条目
            val result: MutableMap<Any?, Any?> = LinkedHashMap()
            for (entry in map.entries) {
                // For {"a":1,"b":null} only a→1 is copied, so callers never see a null value in
                // the result.
                if (!(entry.key == null || entry.value == null)) {
                    result[entry.key] = entry.value
                }
            }
            map = result
        } catch (e: Exception) {
            reader.skipValue()
        }
        return map
    }

    override fun write(out: JsonWriter, value: Map<*, *>) {
        delegate.write(out, value)
    }
}
