/*
 * Intercepts booleans, primitive numbers and String, each matched by exact Type equality, and
 * wraps the adapter Gson would otherwise use in a lenient reader.
 */
package app.json.adapter

import com.rendalor.http.adapter.NumberTypeAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * 基本数据类型的解析器工厂
 * 思路：拦截布尔、数字和 String 类型,交给对应的自定义解析器
 */
@Suppress("UNCHECKED_CAST")
class ScalarTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var adapter: TypeAdapter<*>? = null
        val rawType = type.type
        // Both boolean and Boolean are caught here, unlike the numbers below.
        if (rawType == Boolean::class.javaPrimitiveType || rawType == Boolean::class.javaObjectType) {
            val boolAdapter = gson.getDelegateAdapter(this, type as TypeToken<Boolean>)
            adapter = BooleanTypeAdapter(boolAdapter, type)
        } else if (rawType == Byte::class.javaPrimitiveType ||
            rawType == Short::class.javaPrimitiveType ||
            rawType == Int::class.javaPrimitiveType ||
            rawType == Float::class.javaPrimitiveType ||
            rawType == Double::class.javaPrimitiveType ||
            rawType == Long::class.javaPrimitiveType
        ) {
            // Only primitive types match, so Integer or Long fields are not handled here, and
            // neither is char.
            val numberAdapter = gson.getDelegateAdapter(this, type as TypeToken<Number>)
            adapter = NumberTypeAdapter(numberAdapter, type)
        } else if (rawType == String::class.java) {
            val stringAdapter = gson.getDelegateAdapter(this, type as TypeToken<String>)
            adapter = StringTypeAdapter(stringAdapter, type)
        }
        // Returns null for every other type so Gson keeps searching its factories.
        return adapter as TypeAdapter<T>?
    }
}
