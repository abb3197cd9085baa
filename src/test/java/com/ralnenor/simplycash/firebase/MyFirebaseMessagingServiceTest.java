/*
 * Feeds the messaging service hand-built RemoteMessage bundles and inspects what the shadow
 * NotificationManager recorded. Three kinds of message are covered. An uninstall-tracking probe
 * must add no notification. A campaign message in data keys gives its title to the notification
 * and its pid to the tap intent. A message with a notification part shows its title and body. Each
 * notification shown is also checked for a registered channel and an immutable tap intent that
 * opens the splash screen.
 */
package com.ralnenor.simplycash.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A campaign push, and a push with a notification part, show a notification that opens the app at the splash screen; an uninstall probe stays silent. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void campaignPushOpensSplashAndUninstallProbeIsSilent() {
        // The service is created through Robolectric so its onCreate runs, as it would when the
        // system starts it.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        Bundle probe = new Bundle();
        // A message whose only key is this probe flag; the count of zero shows it is consumed
        // without notifying.
        probe.putString("af-uinstall-tracking", "true");
        service.onMessageReceived(new RemoteMessage(probe));
        assertEquals(0, shadowOf(notifications).size());

        Bundle campaign = new Bundle();
        // The af key holds a JSON string, with title, body and pid as separate data keys alongside
        // it.
        campaign.putString("af", "{\"c\":\"reactivation\"}");
        campaign.putString("title", "Your offer is waiting");
        campaign.putString("body", "Finish your application today");
        campaign.putString("pid", "reactivation");
        service.onMessageReceived(new RemoteMessage(campaign));
        // Exactly one notification: the probe added none, and the campaign added one.
        assertEquals(1, shadowOf(notifications).size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your offer is waiting", shadowOf(shown).getContentTitle().toString());
        // The PendingIntent shadow exposes the Intent it was built from, so its target and extras
        // can be read.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("reactivation", open.getStringExtra("pid"));
        assertShownOnItsChannelWithAnImmutableTap(notifications, shown);
    }

    @Test
    public void pushWithANotificationShowsItAndItsTapOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Bundle push = new Bundle();
        // The gcm.notification. prefix is how the bundle form of a RemoteMessage carries the
        // notification part's title and body.
        push.putString("gcm.notification.title", "Your EMI is due on the 5th");
        push.putString("gcm.notification.body", "Pay it from the app");
        service.onMessageReceived(new RemoteMessage(push));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your EMI is due on the 5th", shadowOf(shown).getContentTitle().toString());
        assertEquals("Pay it from the app", shadowOf(shown).getContentText().toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertShownOnItsChannelWithAnImmutableTap(notifications, shown);
    }

    /**
     * On Android 8 and later a notification needs a channel created on the manager to appear, and
     * from Android 12 a tap PendingIntent must state its mutability; this checks both on a
     * notification already shown.
     */
    private static void assertShownOnItsChannelWithAnImmutableTap(NotificationManager notifications, Notification shown) {
        assertNotNull(shown.getChannelId());
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
    }
}
