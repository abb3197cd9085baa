package startup

import android.content.Context

/**
 * Holds the application context, set by initialize() (PdfViewActivity calls it on create).
 */
object ContextInitializer {

    var appContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
