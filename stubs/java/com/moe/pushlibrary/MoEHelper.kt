// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the user and event calls; analytics cannot be sent from here, so each call does nothing.
package com.moe.pushlibrary

import android.content.Context

/**
 * trackEvent and setAppStatus take the project's own property and status types (app.lorbenia.EventProperties,
 * status.NotificationStatus), so they are accepted as Any.
 */
class MoEHelper private constructor() {

    fun setUniqueId(uniqueId: String) {}

    fun setNumber(number: String) {}

    fun setEmail(email: String) {}

    fun setFirstName(firstName: String) {}

    fun setLastName(lastName: String) {}

    fun setFullName(fullName: String) {}

    fun logoutUser() {}

    fun trackEvent(eventName: String, properties: Any) {}

    fun setAppStatus(status: Any) {}

    /** No in-app campaign can be fetched, so nothing is shown. */
    fun showInApp() {}

    companion object {
        private val instance = MoEHelper()

        @JvmStatic
        fun getInstance(context: Context): MoEHelper = instance
    }
}
