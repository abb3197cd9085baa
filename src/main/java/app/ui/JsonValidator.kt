/*
 * Tests whether a string parses as a JSON object with org.json, both as an object method and as a
 * String extension.
 */
package app.ui

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

object JsonValidator {

    fun isValidJson(test: String): Boolean {
        return try {
            // Only JSONObject is tried, so a JSON array such as "[1]" counts as invalid.
            JSONObject(test);true
        } catch (ex: JSONException) {
            false
        }
    }

    fun showMessage(context: Context, message: String) {
    }
}

fun String.isJSONValid(): Boolean = JsonValidator.isValidJson(this)
