/*
 * Gson adapter for numeric fields that turns a JSON null or an unreadable value into 0 instead of
 * failing. read picks the JsonReader call from the declared type and narrows its result, while
 * write is left to the delegate adapter.
 */
package com.rendalor.http.adapter

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NumberTypeAdapter(
    private val delegate: TypeAdapter<Number>,
    private val typeToken: TypeToken<Number>
) : TypeAdapter<Number>() {

    // JSON null or unreadable values fall back to 0
    private fun readNumber(reader: JsonReader, block: () -> Number): Number {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
            } else {
                return block()
            }
        } catch (e: Exception) {
            // skipValue consumes the bad token so reading can go on with the next value; for an
            // Int field given "abc", nextInt throws, the string is skipped and 0 is returned.
            reader.skipValue()
        }
        return 0
    }

    override fun read(reader: JsonReader): Number {
        // Both the boxed and the primitive class of each type are matched.
        val rawType = typeToken.type
        return if (rawType == Byte::class.java || rawType == Byte::class.javaPrimitiveType) {
            // toByte keeps only the low 8 bits, so 300 becomes 44.
            readNumber(reader) { reader.nextInt() }.toByte()
        } else if (rawType == Short::class.java || rawType == Short::class.javaPrimitiveType) {
            readNumber(reader) { reader.nextInt() }.toShort()
        } else if (rawType == Int::class.java || rawType == Int::class.javaPrimitiveType) {
            readNumber(reader) { reader.nextInt() }
        } else if (rawType == Float::class.java || rawType == Float::class.javaPrimitiveType) {
            readNumber(reader) { reader.nextDouble() }.toFloat()
        } else if (rawType == Double::class.java || rawType == Double::class.javaPrimitiveType) {
            readNumber(reader) { reader.nextDouble() }.toDouble()
        } else if (rawType == Long::class.java || rawType == Long::class.javaPrimitiveType) {
            readNumber(reader) { reader.nextLong() }.toLong()
        } else {
            0
        }
    }

    override fun write(out: JsonWriter, value: Number) {
        delegate.write(out, value)
    }
}
