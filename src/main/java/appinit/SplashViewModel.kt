package appinit

import androidx.lifecycle.LiveData

/**
 * What the splash screen asks of its view model: fetch the app init data, store it, and tell
 * whether that succeeded.
 */
interface SplashViewModel {

    fun initialize(): LiveData<Boolean>
}
