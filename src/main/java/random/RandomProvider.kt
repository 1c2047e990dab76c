/*
 * Chooses a Random implementation by API level: SdkRandom from 24 up, otherwise the inherited one.
 * An unreadable SDK_INT counts as new enough, so SdkRandom is also used when the level is unknown.
 */
package random

import kotlin.random.Random
import rng.SdkRandom
import suppress.SuppressionHelper

open class RandomProvider : SuppressionHelper() {
    private fun isApiLevelAtLeast(version: Int): Boolean =
        SdkLevel.sdkInt == null || SdkLevel.sdkInt >= version

    override fun newRandom(): Random {
        return if (isApiLevelAtLeast(24)) {
            SdkRandom()
        } else {
            super.newRandom()
        }
    }

    object SdkLevel {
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
