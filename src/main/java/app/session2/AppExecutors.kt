/*
 * Holds one cached thread pool for background work, created on first use, and a Handler bound to
 * the main looper for posting work back to the UI thread.
 */
package app.session2

import android.os.Handler
import android.os.Looper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppExecutors {

    private val executorLazy: Lazy<ExecutorService> = lazy { Executors.newCachedThreadPool() }

    fun getExecutor(): ExecutorService = executorLazy.value

    fun getMainHandler(): Handler = mainHandler

    private val mainHandler = Handler(Looper.getMainLooper())
}
