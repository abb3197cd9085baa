/*
 * Static helpers that set fields of ValbeMexAllowedActivity: injectPresenter stores a
 * ValbeMexVerificationSource in viewModel, and injectPreferences stores the AppPreferences. The
 * two are independent and may run in any order.
 */
package app.valbemex;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;

import app.verification2.ValbeMexVerificationSource;

import dagger.MembersInjector;

public final class ValbeMexAllowedInjector {
    public static void injectPresenter(ValbeMexAllowedActivity activity, ValbeMexVerificationSource source) {
        activity.viewModel = source;

    }

    public static void injectPreferences(ValbeMexAllowedActivity activity, AppPreferences preferences) {
        activity.appPreferences = preferences;
    }
}
