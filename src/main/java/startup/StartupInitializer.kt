package startup

import android.app.Application

/**
 * Start-up step BaseApp runs first in initServices. It keeps the Application so later code can
 * reach the application context.
 */
object StartupInitializer {

    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
