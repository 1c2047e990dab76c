/*
 * Parses strings to Int or Long after removing spaces, returning zero on empty or unparseable
 * input.
 */
package app.common.extensions

fun String.toIntOrZero(): Int {
    var page = 0
    if (this.isNotEmpty()) {
        try {
            // " 1 2" parses as 12; a failure prints its trace and keeps 0.
            page = this.replace(" ", "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return page
}

fun String.toLongOrZero(): Long {
    var page = 0L
    if (this.isNotEmpty()) {
        try {
            page = this.replace(" ", "").toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return page
}
