package x3

import com.rendalor.http.annotation.BindHost
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import url.HostUrls

/**
 * Sends each Retrofit call to the host its service is bound to (@BindHost, looked up in
 * HostUrls): that host's scheme, host, port and path take the place of the base URL's and of its
 * first HostUrls.pathDepth path segments.
 */
class DownloadListener : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = request.tag(Invocation::class.java)?.method()?.declaringClass?.getAnnotation(BindHost::class.java)?.value
        val host = HostUrls.getHostUrl(key) ?: return chain.proceed(request)
        val segments = request.url().encodedPathSegments()
        val url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).encodedPath("/")
        host.encodedPathSegments().filter { it.isNotEmpty() }.forEach { url.addEncodedPathSegment(it) }
        segments.drop(HostUrls.pathDepth).forEach { url.addEncodedPathSegment(it) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
