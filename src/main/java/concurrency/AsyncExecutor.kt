package concurrency

/**
 * Runs work off the calling thread.
 */
object AsyncExecutor {

    /**
     * Starts block on a new thread named threadName. With ignoreError, anything block throws is
     * dropped; otherwise it reaches the thread's uncaught-exception handler.
     */
    @JvmStatic
    fun onBackground(ignoreError: Boolean, threadName: String, block: () -> Unit): Thread {
        val thread = Thread({
            if (ignoreError) {
                try {
                    block()
                } catch (t: Throwable) {
                }
            } else {
                block()
            }
        }, threadName)
        thread.start()
        return thread
    }
}
