package app.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Visibility helpers for any view. hide and gone both take the view out of the layout (GONE);
 * invisible keeps its space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * Closes the soft keyboard for the window this view is attached to.
 */
fun View.hideKeyboard() {
    AppUtils.hideKeyboard(this)
}

/**
 * Tints the text view's compound drawables (left, top, right, bottom) with the colour resource.
 */
fun TextView.setTextViewDrawableColor(@ColorRes color: Int) {
    for (drawable in compoundDrawables) {
        if (drawable != null) {
            drawable.colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }
}

/**
 * A click listener that ignores further clicks for a second after one is handled, so a double tap
 * does not run the action twice.
 */
fun View.setDefaultThrottleClickListener(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            action()
        }
    }
}
