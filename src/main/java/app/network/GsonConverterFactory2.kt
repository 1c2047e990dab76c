/*
 * A Retrofit converter factory that uses one Gson instance in both directions. Request bodies are
 * serialized by GsonRequestBodyConverter, and responses go through GsonResponseBodyConverter,
 * which unwraps the server envelope first.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Objects
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class GsonConverterFactory2 private constructor(private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The cast to TypeAdapter<Any> lets one converter class serve any type Retrofit asks for,
        // while the adapter is still the one Gson built for that exact type.
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        // The type is passed on so the response converter can return raw text or a plain string
        // before it uses the adapter.
        return GsonResponseBodyConverter(type, adapter)
    }

    companion object {
        @JvmOverloads
        fun create(gson: Gson?): GsonConverterFactory2 {
            // A null Gson fails here with the message "gson == null" instead of failing later
            // during a call.
            return GsonConverterFactory2(Objects.requireNonNull<Gson>(gson, "gson == null"))
        }
    }
}
