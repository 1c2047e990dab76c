/*
 * Sums the byte length of a file, or recursively of a whole directory tree.
 */
package app.common.extensions

import java.io.File

val File.totalSize: Long
    get() {
        var sum = 0L
        if (isFile) {
            sum += length()
        } else {
            // A null listing adds nothing.
            listFiles()?.forEach { file ->
                sum += file.totalSize
            }
        }
        return sum
    }
