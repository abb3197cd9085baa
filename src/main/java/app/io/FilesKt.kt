/*
 * Strip a file name's suffix, starting at its last dot or its first dot.
 */
package app.io

import java.io.File

fun File.nameWithoutExtension(): String {
    return name.substringBeforeLast('.')
}

fun File.nameBeforeDot(): String {
    return name.substringBefore(".")
}
