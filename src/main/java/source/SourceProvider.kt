package source

/**
 * Where a detail page was reached from, for its page-view event: 0 browsing, 1 the joined list.
 * Nothing in the app records another source, so pages count as reached by browsing.
 */
object SourceProvider {
    @JvmStatic
    fun get(): Int = 0
}
