/*
 * OkHttp interceptor that merges a shared parameter map into each request before passing it down
 * the chain. The map is read from the held HttpParams on every call, so entries changed after
 * construction reach later requests. Only a POST whose body is a FormBody, or a GET or DELETE, is
 * rebuilt. Any other request goes on unchanged.
 */
package x3

import com.evvavo.http.model.HttpParams
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common params to each request that lacks them: to the query of GET and DELETE, to
 * the form of a form POST.
 */
class CommonParamsInterceptor(private val params: HttpParams?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A null params object or a null map skips every rewrite, and the original request
        // proceeds as it came.
        val common = params?.mUrlParamsMap ?: return chain.proceed(request)
        val body = request.body()
        val newRequest = if (request.method() == "POST" && body is FormBody) {
            val form = FormBody.Builder()
            // Names are collected in decoded form so they compare with the plain common keys; if
            // the form already has field "a", that value stays and the common "a" is not added.
            val names = (0 until body.size()).map { body.name(it) }
            // Existing fields go in through addEncoded so their already-encoded names and values
            // are not encoded a second time.
            for (i in 0 until body.size()) form.addEncoded(body.encodedName(i), body.encodedValue(i))
            common.forEach { (k, v) -> if (k !in names) form.add(k, v) }
            request.newBuilder().post(form.build()).build()
        } else if (request.method() == "GET" || request.method() == "DELETE") {
            val url = request.url().newBuilder()
            // Presence is checked against the original URL, not the builder being extended.
            common.forEach { (k, v) -> if (request.url().queryParameter(k) == null) url.addQueryParameter(k, v) }
            request.newBuilder().url(url.build()).build()
        } else request
        return chain.proceed(newRequest)
    }
}
