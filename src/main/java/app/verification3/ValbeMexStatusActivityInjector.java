/*
 * Static setters that assign app preferences and the verification view model directly into a
 * status activity; injectViewModelFactory stores a ValbeMexVerificationSource instance, not a
 * factory.
 */
package app.verification3;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;

import dagger.MembersInjector;

public final class ValbeMexStatusActivityInjector {
    public static void injectPreferences(ValbeMexStatusActivity instance, AppPreferences preferences) {
        instance.appPreferences = preferences;
    }

    public static void injectViewModelFactory(ValbeMexStatusActivity instance, ValbeMexVerificationSource viewModel) {
        instance.viewModel = viewModel;
    }
}
