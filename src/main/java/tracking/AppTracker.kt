package tracking

import android.content.Context

/**
 * Records which screen was started last and when; BaseFragment2 reports each fragment start here.
 */
class AppTracker private constructor() {

    var lastScreen: String? = null
        private set
    var lastTrackedAt: Long = 0
        private set

    fun track(context: Context) {
        lastScreen = context.javaClass.name
        lastTrackedAt = System.currentTimeMillis()
    }

    companion object {
        private val instance = AppTracker()

        @JvmStatic
        fun getInstance(): AppTracker = instance
    }
}
