package app.ui

import android.widget.TextView
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * Static form of the formatting helpers in UiExtensionsKt, for callers that pass the view or value
 * as an argument.
 */
object FormatUtils {

    @JvmStatic
    fun setWholeNumberText(editText: MaterialEditText, d: Double) = editText.setWholeNumberText(d)

    @JvmStatic
    fun setFormattedNumber(textView: TextView, f: Float) = textView.setFormattedNumber(f)

    @JvmStatic
    fun formatRupees(amount: Double): String = amount.formatRupees()

    @JvmStatic
    fun formatRupeeAmount(amount: Int): String = amount.formatRupees()

    @JvmStatic
    fun formatNow(format: String?): String = app.ui.formatNow(format)
}
