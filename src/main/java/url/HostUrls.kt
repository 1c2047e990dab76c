/*
 * Keeps a process-wide registry of parsed base URLs keyed by name, plus the path depth of one base
 * URL. putHostUrl stores only URLs that parse; getBaseUrl reads the "HOST_BASE" entry and
 * getHostUrl reads any key. getPathDepth stays 0 until updatePathDepth is given a URL that parses.
 */
package url

import android.text.TextUtils
import com.evvavo.http.utils.HttpUtil
import okhttp3.HttpUrl

object HostUrls {
    @JvmField
    var hostUrls = HashMap<String, HttpUrl>()
    @JvmField
    var pathDepth = 0

    fun updatePathDepth(baseUrl: String?) {
        if (baseUrl.isNullOrEmpty()) {
            pathDepth = 0
            return
        }
        val httpUrl = HttpUtil.url2HttpUrl(baseUrl)
        if (httpUrl == null) {
            pathDepth = 0
        } else {
            val segments = httpUrl.encodedPathSegments()
            var depth = segments.size
            // A trailing slash yields an empty last segment that is not counted.
            if (depth > 0 && segments[depth - 1].isNullOrEmpty()) {
                depth--
            }
            pathDepth = depth
        }
    }

    fun putHostUrl(key: String, baseUrl: String?) {
        // Empty or unparsable input leaves any existing entry for the key in place; a valid URL
        // overwrites it.
        if (TextUtils.isEmpty(baseUrl)) return
        try {
            val url = HttpUtil.url2HttpUrl(baseUrl)
            if (url == null) return
            hostUrls[key] = url
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getBaseUrl(): HttpUrl? {
        return hostUrls["HOST_BASE"]
    }

    fun getHostUrl(key: String?): HttpUrl? {
        key ?: return null
        return hostUrls[key]
    }

    fun getPathDepth(): Int {
        return pathDepth
    }
}
