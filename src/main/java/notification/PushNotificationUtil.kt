package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.splash.SplashActivity
import java.util.Random

/**
 * Shows a push that arrived as data only (AppsFlyer's pushes): the title and body come from the
 * "title" and "body" keys, and a tap opens SplashActivity with every data entry as an extra, so
 * the campaign parameters reach the launched activity.
 */
class PushNotificationUtil private constructor() {

    fun handlePush(context: Context, data: Map<String, String>) {
        val intent = Intent(context, SplashActivity::class.java)
        for ((key, value) in data) {
            intent.putExtra(key, value)
        }
        val notificationId = Random().nextInt()
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PENDING_INTENT_FLAGS
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_instant_personal_loan_logo)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        createChannel(context)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(notificationId, notification)
    }

    companion object {
        private val instance = PushNotificationUtil()

        /** The one channel that pushes are shown on (Android 8 and later drop a notification without one). */
        const val CHANNEL_ID = "push"

        /** A push's tap intent: updated in place, and immutable where Android offers it (required from Android 12). */
        @JvmField
        val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

        @JvmStatic
        fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.nav_notifications),
                    NotificationManager.IMPORTANCE_DEFAULT)
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }
        }

        @JvmStatic
        fun getInstance(): PushNotificationUtil = instance
    }
}
