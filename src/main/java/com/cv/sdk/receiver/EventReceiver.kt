/*
 * Flushes DataPointManager on a background thread whenever this receiver gets a broadcast, no
 * matter which intent arrives; a null context skips the flush.
 */
package com.cv.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import concurrency.AsyncExecutor
import app.data.DataPointManager

internal open class EventReceiver : BroadcastReceiver() {

    /**
     * Declared final so subclasses keep this flush behaviour; the intent is never read.
     */
    final override fun onReceive(context: Context?, intent: Intent?) {
        AsyncExecutor.onBackground(ignoreError = true, threadName = "thread-event-receiver") {
            context?.also {
                DataPointManager.getInstance(it).flush()
            }
        }
    }

}
