/*
 * Wraps one String, empty by default, in a data class with value-based equality.
 */
package url

data class NudeString(
    val string: String = ""
)
