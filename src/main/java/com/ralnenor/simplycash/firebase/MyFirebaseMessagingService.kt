package com.ralnenor.simplycash.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.splash.SplashActivity
import notification.PushNotificationUtil
import push.AppsFlyerPushUtil
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        remoteMessage.toString()

        // Branch order matters: AppsFlyer pushes are handled first, uninstall-tracking pushes are
        // silent and show nothing, and only the remaining messages with a notification payload are
        // shown.
        if (AppsFlyerPushUtil.getInstance().isAppsFlyerPush(remoteMessage.data)) {
            // APPSFLYER PUSH EVENT
            PushNotificationUtil.getInstance().handlePush(applicationContext, remoteMessage.data)
        } /**
         * Uninstall tracking uses silent ONLY push notifications.
         */
        else if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            // Push content which contains this key shoud not trigger a visual notification from your code
        } else if (remoteMessage.notification != null) {
            showNotification(remoteMessage.notification!!)
        } else if (remoteMessage.data != null) {
            handleDataPayload(remoteMessage.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Every refreshed token is passed to AppsFlyer so its uninstall tracking keeps reaching
        // this device.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    /**
     * Show a notification for the received notification payload
     */
    private fun showNotification(remoteNotification: RemoteMessage.Notification) {
        val resultIntent = Intent(this, SplashActivity::class.java)
        // Tapping opens SplashActivity; with request code 0 and FLAG_UPDATE_CURRENT all
        // notifications share one PendingIntent.
        val resultPendingIntent =
            PendingIntent.getActivity(this, 0, resultIntent, PushNotificationUtil.PENDING_INTENT_FLAGS)
        val mBuilder = NotificationCompat.Builder(this, PushNotificationUtil.CHANNEL_ID)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_instant_personal_loan_logo))
            .setSmallIcon(R.drawable.ic_instant_personal_loan_logo)
            .setContentText(remoteNotification.body)
            .setContentTitle(remoteNotification.title).setContentIntent(resultPendingIntent)

        // Setting a unique id which will be used to update the notification later on
        val mNotificationId = Random().nextInt()
        // Each call draws a fresh random id, so successive notifications normally stack rather
        // than replace each other.
        postNotification(mNotificationId, mBuilder.build())
    }

    private fun postNotification(mNotificationId: Int, notification: Notification) {
        /**
         * Below lines of code will fire the notification on status bar
         */
        PushNotificationUtil.createChannel(this)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
            mNotificationId,
            notification
        )
    }

    private fun handleDataPayload(data: Map<String, String>) {}
}
