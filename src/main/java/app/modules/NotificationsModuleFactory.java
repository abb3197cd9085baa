package app.modules;

import androidx.lifecycle.b0_2;

import app.repository.NotificationsHandler;

import com.ralnenor.simplycash.screens.notifications.NotificationsActivity;

import app.internal.DaggerFactory;
import app.internal.Preconditions2;

public final class NotificationsModuleFactory implements DaggerFactory<NotificationsHandler> {
    /**
     * Delegates to the module; a null handler is rejected with the message below.
     */
    public static NotificationsHandler provideNotificationsHandler(
            AppModule module, NotificationsActivity activity, b0_2.b_2 factory) {
        return Preconditions2.checkNotNull(
                module.notificationsHandler(activity, factory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
