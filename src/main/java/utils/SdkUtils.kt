package utils

/**
 * Checks shared by the analytics helpers.
 */
object SdkUtils {

    private val ISO_DATE = Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}(\.\d{3})?Z""")

    /**
     * True for a UTC ISO 8601 date-time that DateParser can read.
     */
    @JvmStatic
    fun isIsoDateString(value: String): Boolean = ISO_DATE.matches(value)
}
