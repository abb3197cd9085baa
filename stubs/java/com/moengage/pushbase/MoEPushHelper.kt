// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the push helper's entry for a payload the app received. There is no MoEngage notification service here, so no notification is shown: the payload is only logged.
package com.moengage.pushbase

import android.content.Context
import android.os.Bundle
import android.util.Log

class MoEPushHelper private constructor() {

    fun handlePushPayload(context: Context, pushPayload: Bundle) {
        Log.i("MoEPushHelper", "handlePushPayload(): no MoEngage push service here, not shown: " + pushPayload.keySet())
    }

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
