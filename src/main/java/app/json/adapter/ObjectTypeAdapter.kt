/*
 * Wraps the delegate adapter for plain classes that ContainerTypeAdapterFactory picks, so null or
 * malformed objects come back as freshly constructed instances.
 */
package app.json.adapter

import com.google.gson.TypeAdapter
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 Model解析器
 * 值为 null 或解析失败时，用 ConstructorConstructor 创建一个默认实例返回。
 *
 */
class ObjectTypeAdapter(
    private val delegate: TypeAdapter<Any>,
    private val type: TypeToken<Any>,
    private val constructorConstructor: ConstructorConstructor
) : TypeAdapter<Any>() {
    override fun read(reader: JsonReader): Any {
        // This is looked up on every read, even when the delegate succeeds and the constructor
        // goes unused.
        val constructor = constructorConstructor[type]
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return constructor.construct()
        }
        return try {
            delegate.read(reader)
        } catch (e: Exception) {
            reader.skipValue()
            return constructor.construct()
        }
    }

    override fun write(out: JsonWriter, value: Any) {
        delegate.write(out, value)
    }
}
