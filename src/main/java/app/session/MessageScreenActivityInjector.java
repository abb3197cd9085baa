/*
 * Static setters that assign the app preferences and the consent view model directly into a
 * message-screen activity; injectViewModelFactory stores a ConsentViewModel, not a factory.
 */
package app.session;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.Message.MessageScreenActivity;

import dagger.MembersInjector;

public final class MessageScreenActivityInjector {
    public static void injectPreferences(MessageScreenActivity instance, AppPreferences appPreferences) {
        instance.appPref = appPreferences;
    }

    public static void injectViewModelFactory(MessageScreenActivity instance, ConsentViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
