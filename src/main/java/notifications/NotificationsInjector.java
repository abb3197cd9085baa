package notifications;

import app.repository.NotificationsHandler;
import com.ralnenor.simplycash.screens.notifications.NotificationsActivity;

/**
 * Sets the injected members of NotificationsActivity; ActivityComponentImpl calls these one by one.
 */
public final class NotificationsInjector {
  public static void injectNotifications(NotificationsActivity instance, NotificationsHandler presenter) {
    instance.presenter = presenter;
  }
}
