/*
 * Reads JSON booleans leniently for the Boolean types that ScalarTypeAdapterFactory hands it,
 * while writing goes straight to the adapter Gson would otherwise use.
 */
package app.json.adapter

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 Boolean解析器
 * 值为 null 或无法按布尔型解析时跳过该值并返回 false。
 */
class BooleanTypeAdapter(
    private val delegate: TypeAdapter<Boolean>,
    private val type: TypeToken<Boolean>
) : TypeAdapter<Boolean>() {

    override fun read(reader: JsonReader): Boolean {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return false
        }
        return try {
            // nextBoolean throws on strings, numbers or containers without consuming them, so the
            // catch can still skip the whole value.
            reader.nextBoolean()
        } catch (e: Exception) {
            reader.skipValue()
            false
        }
    }

    override fun write(out: JsonWriter, value: Boolean) {
        delegate.write(out, value)
    }
}
