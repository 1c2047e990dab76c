/*
 * A lenient String reader created by ScalarTypeAdapterFactory, which leaves writing to Gson's own
 * String adapter.
 */
package app.json.adapter

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 String解析器
 * 值为 null 时返回空字符串，解析失败时跳过该值并返回空字符串。
 *
 */
class StringTypeAdapter(
    private val delegate: TypeAdapter<String>,
    private val type: TypeToken<String>
) : TypeAdapter<String>() {

    override fun read(reader: JsonReader): String? {
        var result: String? = ""
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        try {
            // nextString also accepts numbers, so 123 reads as "123", while true or an object
            // throws, gets skipped and leaves result as "".
            result = reader.nextString()
        } catch (e: Exception) {
            reader.skipValue()
        }
        return result
    }

    override fun write(out: JsonWriter, value: String) {
        delegate.write(out, value)
    }
}
