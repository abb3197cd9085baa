package push

import android.content.Context
import cl.a_2

/**
 * Push set-up BaseApp runs after MoEngage.initialise: it keeps the application context and the
 * geofence filters added to it.
 */
class PushHelper private constructor() {

    var context: Context? = null
        private set

    val filters: MutableList<a_2> = ArrayList()

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun addFilter(filter: a_2) {
        filters.add(filter)
    }

    companion object {
        private val instance = PushHelper()

        @JvmStatic
        fun getInstance(): PushHelper = instance
    }
}
