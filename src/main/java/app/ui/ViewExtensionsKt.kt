package app.ui

import android.view.View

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
