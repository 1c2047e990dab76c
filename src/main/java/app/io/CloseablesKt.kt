package app.io

import java.io.Closeable

/**
 * Closes the receiver if it is not null. When [cause] is non-null, a failure while closing is
 * added to [cause] as a suppressed exception instead of being thrown.
 */
@SinceKotlin("1.1")
@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    // A null receiver is skipped, so callers need no null check before closing.
    this == null -> Unit
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        // The original failure stays the one thrown; a close error is only attached to it.
        cause.addSuppressed(closeException)
    }
}
