// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the handler an app sets to take over showing a MoEngage push itself; no push arrives here.
package com.moengage.pushbase.listener

import android.content.Context
import com.moengage.pushbase.model.NotificationPayload

interface PushNotificationHandler {
    fun handleNotification(context: Context, payload: NotificationPayload)
}
