/*
 * Wraps Gson's regular collection adapter, which ContainerTypeAdapterFactory picks for any type
 * whose raw class is a Collection, so a missing or bad list field becomes an empty ArrayList
 * instead of stopping the whole parse.
 */
package app.json.adapter

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 *
 * 自定义集合类型的解析器
 * 值为 null 或解析失败时跳过该值并返回空列表。
 *
 */
class CollectionTypeAdapter(
    private val delegate: TypeAdapter<Collection<*>>,
    private val type: TypeToken<Collection<*>>
) : TypeAdapter<Collection<*>>() {

    override fun read(reader: JsonReader): Collection<*> {
        val list: MutableCollection<Any> = ArrayList()
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return list
        }
        try {
            // The delegate may hand back null, and the fresh empty list stands in for it.
            return delegate.read(reader) ?: list
        } catch (e: Exception) {
            reader.skipValue()
        }
        return list
    }

    override fun write(out: JsonWriter, value: Collection<*>) {
        delegate.write(out, value)
    }
}
