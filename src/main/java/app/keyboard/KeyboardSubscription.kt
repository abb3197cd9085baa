package app.keyboard

/**
 * A keyboard watch started by [KeyboardWatcher.watch]; [unsubscribe] stops it.
 */
interface KeyboardSubscription {
    fun unsubscribe()
}
