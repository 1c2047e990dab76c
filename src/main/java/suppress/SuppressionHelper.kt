/*
 * Attaches a suppressed exception to its cause, calling Throwable.addSuppressed directly from API
 * 19 up and otherwise deferring to PlatformSupport. When SDK_INT cannot be read, the level is
 * treated as new enough and the direct call is used.
 */
package suppress

import platform.PlatformSupport

open class SuppressionHelper : PlatformSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
            return
        }

        super.addSuppressed(cause, exception)
    }

    fun isSdkAtLeast(version: Int): Boolean =
        SdkVersion.sdkInt == null || SdkVersion.sdkInt >= version

    object SdkVersion {
        // Looked up reflectively; null when the field is unavailable or not positive.
        @JvmField
        val sdkInt: Int? = run {
            val value = runCatching {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            }.getOrNull()
            value?.takeIf { it > 0 }
        }
    }
}
