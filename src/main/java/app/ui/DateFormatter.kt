package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Turns the server's yyyy-MM-dd dates into the dd-MM-yyyy form the screens show. A text that does
 * not parse is returned as it is.
 */
class DateFormatter {

    fun convertDate(date: String?): String? {
        if (date == null) {
            return null
        }
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val outputFormat = SimpleDateFormat("dd-MM-yyyy")
            outputFormat.format(inputFormat.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    fun formatDate(date: String?): String? = convertDate(date)

    fun format(date: String?): String? = convertDate(date)

    /**
     * The current date and time as ddMMyyyyHHmmss, in the device's time zone.
     */
    fun getLoginId(): String {
        return SimpleDateFormat("ddMMyyyyHHmmss").format(Date())
    }
}
