/*
 * Routes collection, map and plain non-generic class types to lenient wrappers:
 * CollectionTypeAdapter, MapTypeAdapter and ObjectTypeAdapter. Each wrapper receives, through
 * getDelegateAdapter, the adapter Gson would pick with this factory skipped, so normal reading
 * stays in place and only null and failure handling change. toRawClass turns any reflective Type
 * into a Class for the assignability tests.
 */
package app.json.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Array
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * 拦截复杂的嵌套集合类型处理
 * 思路：拦截集合，Map，Model的处理
 *
 */
class ContainerTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Has no instance creators and supplies ObjectTypeAdapter's fallback instances.
     */
    private val constructorConstructor = ConstructorConstructor(emptyMap())

    /**
     * 把数据类型转换成单一的 Class对象
     *
     * @param type 数据类型
     * @return 对应原始数据类型的class
     */
    fun toRawClass(type: Type): Class<*> {
        return when (type) {
            is Class<*> -> {
                type
            }

            is ParameterizedType -> {
                val rawType = type.rawType
                require(rawType is Class<*>)
                rawType
            }

            is GenericArrayType -> {
                val componentType = type.genericComponentType
                // For List<String>[] the component resolves to List, and an empty List array
                // yields List[].
                Array.newInstance(toRawClass(componentType), 0).javaClass
            }

            is TypeVariable<*> -> {
                Any::class.java
            }

            is WildcardType -> {
                // For ? extends Number this is Number, and a bare ? has Object as its bound.
                toRawClass(type.upperBounds[0])
            }

            else -> {
                throw IllegalArgumentException(
                    "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type ${type.javaClass.name}"
                )
            }
        }
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var adapter: TypeAdapter<*>? = null
        if (Collection::class.java.isAssignableFrom(toRawClass(type.getType()))) {
            val collectionAdapter = gson.getDelegateAdapter(
                this,
                type as TypeToken<Collection<*>>
            )
            adapter = CollectionTypeAdapter(collectionAdapter, type)
        } else if (Map::class.java.isAssignableFrom(toRawClass(type.getType()))) {
            val mapAdapter = gson.getDelegateAdapter(
                this,
                type as TypeToken<Map<*, *>>
            )
            adapter = MapTypeAdapter(mapAdapter, type)
        } else if (type.type == toRawClass(type.getType())
            && Any::class.java.isAssignableFrom(toRawClass(type.getType()))
        ) {
            // Non-generic reference classes, with String, boxed numbers and arrays included, land
            // here unless a factory that Gson consults earlier claims them.
            val objectAdapter = gson.getDelegateAdapter(this, type as TypeToken<Any>)
            adapter = ObjectTypeAdapter(objectAdapter, type as TypeToken<Any>, constructorConstructor)
        }
        // Parameterized non-collection types and primitives match no branch and get null, so Gson
        // moves on to its other factories.
        return adapter as TypeAdapter<T>?
    }
}
