/*
 * Provides the NotificationsHandler by passing NotificationsActivity and a
 * ViewModelProvider.Factory to AppModule.notificationsHandler; a null result throws a
 * NullPointerException with the given message, so the provided handler is never null.
 */
package app.modules;

import androidx.lifecycle.ViewModelProvider;

import app.repository.NotificationsHandler;

import com.ralnenor.simplycash.screens.notifications.NotificationsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModuleFactory {
    public static NotificationsHandler provideNotificationsHandler(
            AppModule module, NotificationsActivity activity, ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(
                module.notificationsHandler(activity, factory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
