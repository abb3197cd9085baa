package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers receivers on the application context as not exported, so they hear only this app's
 * own broadcasts (and the system's).
 */
class LocalBroadcaster private constructor(private val appContext: Context) {

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        appContext.unregisterReceiver(receiver)
    }

    companion object {
        @Volatile
        private var instance: LocalBroadcaster? = null

        @JvmStatic
        fun getInstance(context: Context): LocalBroadcaster =
            instance ?: synchronized(this) {
                instance ?: LocalBroadcaster(context.applicationContext).also { instance = it }
            }
    }
}
