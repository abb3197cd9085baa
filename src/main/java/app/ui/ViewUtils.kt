package app.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Static form of the view helpers, for callers that pass the view as an argument. The visibility
 * and keyboard calls go to the extensions in ViewExtensionsKt.
 */
object ViewUtils {

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun invisible(view: View) = view.invisible()

    @JvmStatic
    fun isVisible(view: View): Boolean = view.isVisible()

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    /**
     * Asks the input method to show the keyboard for this view.
     */
    @JvmStatic
    fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun focusView(view: View) {
        view.requestFocus()
    }

    /**
     * Inflates a row layout for the parent without attaching it.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    @JvmStatic
    fun isNonEmpty(text: String): Boolean {
        return text.isNotEmpty()
    }

    /**
     * A vertical list, one item under the other.
     */
    @JvmStatic
    fun setup(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Renders the text already set on the view as HTML, so markup in server messages shows as
     * styling.
     */
    @JvmStatic
    fun styleText(textView: TextView) {
        @Suppress("DEPRECATION")
        textView.text = Html.fromHtml(textView.text.toString())
    }

    @JvmStatic
    fun formatTextView(textView: TextView) = styleText(textView)
}
