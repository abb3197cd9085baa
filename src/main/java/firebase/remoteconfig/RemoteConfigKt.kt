/*
 * Kotlin shortcuts for Firebase Remote Config: a property that returns the default instance, and a
 * function that applies a settings lambda to a new builder and builds it.
 */
package firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.ktx.Firebase

val Firebase.getRemoteConfig: FirebaseRemoteConfig
    inline get() = FirebaseRemoteConfig.getInstance()

inline fun buildRemoteConfig(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder()
        .also(init)
        .build()
