package com.ralnenor.simplycash.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnenor.simplycash.app.BaseApp

/**
 * Logs the app's milestones to Firebase Analytics.
 */
class FirebaseTracker private constructor() {

    /** A completed registration, as Firebase's standard sign-up event. */
    fun trackRegistration() {
        FirebaseAnalytics.getInstance(BaseApp.mInstance).logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
    }

    companion object {
        private val instance = FirebaseTracker()

        @JvmStatic
        fun getInstance(): FirebaseTracker = instance
    }
}
