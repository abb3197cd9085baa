package util

/** True when the string holds something other than white space. */
fun String.hasValue(): Boolean = isNotBlank()
