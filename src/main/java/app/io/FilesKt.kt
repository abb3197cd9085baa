package app.io

import java.io.File
import kotlin.text.i_2

/**
 * Only the file's name is passed, so its parent path never affects the result.
 */
fun File.nameWithoutExtension(): String {
    return i_2.C0(name, '.', "")
}

fun File.nameBeforeDot(): String {
    return i_2.J0(name, ".", null, 2, null)
}
