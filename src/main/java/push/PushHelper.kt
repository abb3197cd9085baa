package push

import android.content.Context
import com.moengage.geofence.listener.OnGeofenceHitListener

/**
 * Push set-up BaseApp runs after MoEngage.initialise: it keeps the application context and the
 * geofence filters added to it.
 */
class PushHelper private constructor() {

    var context: Context? = null
        private set

    val filters: MutableList<OnGeofenceHitListener> = ArrayList()

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun addFilter(filter: OnGeofenceHitListener) {
        filters.add(filter)
    }

    companion object {
        private val instance = PushHelper()

        @JvmStatic
        fun getInstance(): PushHelper = instance
    }
}
