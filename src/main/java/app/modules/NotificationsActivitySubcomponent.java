/*
 * Dagger subcomponent that injects NotificationsActivity, with an abstract Builder extending
 * AndroidInjector.Builder for that activity type.
 */
package app.modules;

import com.ralnenor.simplycash.screens.notifications.NotificationsActivity;

import dagger.android.AndroidInjector;

public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    abstract class Builder extends AndroidInjector.Builder<NotificationsActivity> {
    }
}
