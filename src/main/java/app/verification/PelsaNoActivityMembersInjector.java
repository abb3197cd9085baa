/*
 * Static setters that write the given AppPreferences and PelsaNoViewModel straight into the
 * activity's appPreferences and viewModel fields; each call overwrites the earlier value, and null
 * is stored as given.
 */
package app.verification;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity;

import dagger.MembersInjector;

public final class PelsaNoActivityMembersInjector {
    public static void injectPreferences(PelsaNoActivity instance, AppPreferences preferences) {
        instance.appPreferences = preferences;
    }

    public static void injectViewModel(PelsaNoActivity instance, PelsaNoViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
