// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the listener an app sets for FCM messages that are not MoEngage's; no message arrives here.
package com.moengage.firebase.listener

import com.google.firebase.messaging.RemoteMessage

interface NonMoEngagePushListener {
    fun onPushReceived(remoteMessage: RemoteMessage)
}
