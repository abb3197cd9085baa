package app.ui

/**
 * The same formatting as UiExtensionsKt, for callers that pass the value as an argument or call
 * it on the pattern.
 */
fun formatRupees(amount: Double): String = amount.formatRupees()

fun String.formatNow(): String = formatNow(this)
