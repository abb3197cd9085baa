package app.data

import android.content.Context
import android.util.Log

/**
 * Uploads the CV360 data points collected on the device. The CV360 upload endpoints are the SDK's
 * own and are not part of this app, so a flush sends nothing: the data points stay in the database
 * and the flush is only logged.
 */
class DataPointManager private constructor(private val context: Context) {

    fun flush() {
        Log.i(TAG, "flush(): the CV360 upload service is not part of this app, nothing sent")
    }

    companion object {
        private const val TAG = "DataPointManager"

        @Volatile
        private var instance: DataPointManager? = null

        @JvmStatic
        fun getInstance(context: Context): DataPointManager =
            instance ?: synchronized(this) {
                instance ?: DataPointManager(context.applicationContext).also { instance = it }
            }
    }
}
