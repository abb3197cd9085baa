package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads ISO 8601 date-times in UTC ("2020-01-31T10:15:30Z", with or without milliseconds).
 */
object DateParser {

    private const val WITH_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val WITHOUT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Throws java.text.ParseException when the string is in neither form.
     */
    @JvmStatic
    fun parse(isoString: String): Date {
        val pattern = if (isoString.contains('.')) WITH_MILLIS else WITHOUT_MILLIS
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        format.isLenient = false
        return format.parse(isoString)!!
    }
}
