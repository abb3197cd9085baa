package requests

import io.reactivex.disposables.CompositeDisposable

/**
 * The requests a screen has in flight; cancelAll ends every one of them (the holder stays usable).
 */
class PendingCalls {

    val calls = CompositeDisposable()

    fun cancelAll() {
        calls.clear()
    }
}
