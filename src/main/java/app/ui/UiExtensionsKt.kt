/*
 * Gathers UI helpers: enabling and disabling buttons and layouts, formatting the current time,
 * rupee amounts and whole numbers, rendering HTML with clickable links, title-casing strings and
 * setting errors on a custom edit text. Each helper stands alone, with no shared state, and most
 * format with the en-IN locale.
 */
package app.ui

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.views.MyMaterialEditText
import com.rengwuxian.materialedittext.MaterialEditText
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * Enabling restores click handling and the gradient drawable; disabling below swaps in a flat grey
 * background.
 */
fun Button.enableButton() {
    isClickable = true
    background = resources.getDrawable(R.drawable.primary_gradient_rectangle)
    textColor = resources.getColor(R.color.white)
}

fun ConstraintLayout.enableLayout() {
    isClickable = true
    background = resources.getDrawable(R.drawable.primary_gradient_rectangle)
}

fun Button.disableButton() {
    isClickable = false
    backgroundColor = resources.getColor(R.color.manateGrey)
    textColor = resources.getColor(R.color.white)
}

fun ConstraintLayout.disableLayout() {
    isClickable = false
    backgroundColor = resources.getColor(R.color.manateGrey)
}


fun formatNow(format: String?): String {

    val currentLocalTime = Calendar.getInstance().time
    // The pattern is read with the device's default locale.
    val simpleDateFormat = SimpleDateFormat(format)

    return simpleDateFormat.format(currentLocalTime)
}


/**
 * Convert phone number to indian phone number
 */
fun String.toIndianPhone(): String {
    // The prefix is added as is, with no trimming or check of the digits already there.
    return "+91$this"
}

fun Double.formatRupees(): String {
    val indianCurrencyFormat: NumberFormat =
        NumberFormat.getCurrencyInstance(Locale("en", "in"))
    // With no fraction digits the amount is rounded in DecimalFormat's default HALF_EVEN mode, so
    // 2.5 shows as ₹2 and 3.5 as ₹4.
    indianCurrencyFormat.maximumFractionDigits = 0
    return indianCurrencyFormat.format(this)
}

fun Int.formatRupees(): String {
    val indianCurrencyFormat: NumberFormat =
        NumberFormat.getCurrencyInstance(Locale("en", "in"))
    indianCurrencyFormat.maximumFractionDigits = 0
    return indianCurrencyFormat.format(this)
}

fun TextView.setWholeNumber(d: Double) {
    // floor rounds toward negative infinity, so -2.5 shows as -3 and 7.9 as 7; values past the Int
    // range clamp at its limits.
    text = (floor(d)).toInt().toString()
}

fun TextView.setWholeNumber(i: Int) {
    text = (floor(i.toDouble())).toInt().toString()
}

fun MaterialEditText.setWholeNumberText(d: Double) {
    setText((floor(d)).toInt().toString())
    // Puts the cursor after the newly set text.
    setSelection(this.text!!.length)
}

fun TextView.setFormattedNumber(f: Float) {
    val numberFormat: NumberFormat =
        NumberFormat.getInstance(Locale("en", "in"))

    numberFormat.maximumFractionDigits = 0
    text = numberFormat.format(f)
}

fun TextView.setHtmlText(htmlContent: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // From Android N the two-argument fromHtml is used with legacy block spacing; older
        // versions fall back to the deprecated one-argument form.
        text = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(htmlContent)
    }

    // Makes links in the rendered HTML respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun String.toTitleCase(): String? {
    val stringBuilder = StringBuilder(this)
    var space = true
    // The first non-whitespace character after the start or after whitespace is title-cased, and
    // the rest of each word is lowercased, so "hELLO wORLD" becomes "Hello World"; the whitespace
    // itself is kept.
    for (i in 0 until stringBuilder.length) {
        val c = stringBuilder[i]
        if (space) {
            if (!Character.isWhitespace(c)) {
                stringBuilder.setCharAt(i, c.toTitleCase())
                space = false
            }
        } else {
            if (Character.isWhitespace(c)) {
                space = true
            } else {
                stringBuilder[i] = c.toLowerCase()
            }
        }
    }
    return stringBuilder.toString()
}
fun MyMaterialEditText.setErrorIfChanged(s: String?) {
    when (s) {
        // A null message clears the error.
        null -> setControlledError(null)
        else -> {
            val oldS = if (errorString == null) "" else errorString.toString()
            // Focus moves and the error is set only when the text differs from the current error,
            // so repeating the same message does not take focus again.
            if (oldS != s) {
                requestFocus()
                setControlledError(s)
            }

        }
    }
}
