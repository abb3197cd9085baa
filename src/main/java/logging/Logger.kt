package logging

import android.util.Log

/**
 * Writes SDK log lines to logcat under one tag. Levels: 1 error, 2 warning, 3 info, 4 debug,
 * 5 verbose; 0 or below logs nothing. The message is built only when a line is written.
 */
object Logger {

    const val TAG = "SDK"

    @JvmStatic
    fun getInstance(): Logger = this

    @JvmStatic
    @JvmOverloads
    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> String) {
        if (logLevel <= 0) return
        val text = message()
        when (logLevel) {
            1 -> Log.e(TAG, text, throwable)
            2 -> Log.w(TAG, text, throwable)
            3 -> Log.i(TAG, text, throwable)
            4 -> Log.d(TAG, text, throwable)
            else -> Log.v(TAG, text, throwable)
        }
    }

    fun info(message: String) {
        log(3) { message }
    }

    /** log at verbose level, under the name some callers use. */
    @JvmStatic
    fun print(message: () -> String) {
        log(5, null, message)
    }

    /** log, under the name some callers use for errors. */
    @JvmStatic
    @JvmOverloads
    fun error(logLevel: Int = 1, throwable: Throwable? = null, message: () -> String) {
        log(logLevel, throwable, message)
    }
}
