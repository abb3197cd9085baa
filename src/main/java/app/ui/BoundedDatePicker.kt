/*
 * Shows a DatePickerDialog whose range runs from 1 January of minYear to 1 January of maxYear, and
 * publishes each picked date as an unpadded "day-month-year" string on a PublishSubject. The
 * constructor opens the dialog on today's date, replaces it with any non-null initial values and
 * applies them at once; the year bounds are kept until show() turns them into min and max dates.
 * setDate can move the picker later. Subscribers must attach through getDateSubject before a date
 * is set, because nothing is replayed.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar
import rx.subjects.PublishSubject

class BoundedDatePicker(
    context: Context,
    initialYear: Int?,
    initialMonth: Int?,
    initialDay: Int?,
    initialMinYear: Int?,
    initialMaxYear: Int?
) :
    DatePickerDialog.OnDateSetListener {

    private val calendar: Calendar = Calendar.getInstance()
    private var dialog: DatePickerDialog
    private var year = calendar[Calendar.YEAR]
    private var month = calendar[Calendar.MONTH]
    private var day = calendar[Calendar.DAY_OF_MONTH]

    private var minYear: Int = 1920
    private var maxYear: Int = year

    private var dateSubject: PublishSubject<String>

    init {

        // Built with today's date; moved to the initial values once they are assigned below.
        dialog = DatePickerDialog(context, this, year, month, day)

        dateSubject = PublishSubject.create<String>()
        if (initialYear != null) {
            year = initialYear
        }

        if (initialMonth != null) {
            // Converts the caller's 1-based month to Calendar's 0-based index, so 12 becomes 11.
            month = initialMonth - 1
        }

        if (initialDay != null) {
            day = initialDay
        }
        // The date moves before the bounds are read, because bounds only take effect in show().
        dialog.updateDate(year, month, day)
        if (initialMinYear != null) {
            minYear = initialMinYear
        }
        if (initialMaxYear != null) {
            maxYear = initialMaxYear
        }
    }

    fun getDateSubject(): PublishSubject<String> {
        return dateSubject
    }

    fun setDate(day: Int, month: Int, year: Int) {
        // Takes a 1-based month. Only the picker widget moves; the stored year, month and day
        // fields stay as they are.
        dialog.datePicker.updateDate(year, month - 1, day)
    }

    fun show() {

        // A bound of zero or less leaves that side of the range unset.
        if (minYear > 0)
            dialog.datePicker.minDate = AppUtils.getDateInMillis(1, 1, minYear)
        // The latest date is 1 January of maxYear; callers pass the current year minus 17.
        if (maxYear > 0)
            dialog.datePicker.maxDate = AppUtils.getDateInMillis(1, 1, maxYear)
        dialog.show()
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {

        // The listener month is 0-based, so month 11, day 3 gives "3-12-" and then the year.
        val date = "$day-${month + 1}-$year"
        dateSubject.onNext(date)
    }
}
