/*
 * Returns an EditText's text as a String, or "" when the text is null.
 */
package app.ui

import android.widget.EditText

fun EditText.getTextOrEmpty(): String {
    return if (text == null) {
        ""
    } else {
        text.toString()
    }
}
