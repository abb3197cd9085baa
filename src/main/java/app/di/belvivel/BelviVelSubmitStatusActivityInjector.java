/*
 * Writes dependencies straight into the public fields of BelviVelSubmitStatusActivity. Each static
 * method sets one field, and both should run before the activity reads viewModel or
 * appPreferences.
 */
package app.di.belvivel;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;

import dagger.MembersInjector;

public final class BelviVelSubmitStatusActivityInjector {
    public static void injectViewModel(BelviVelSubmitStatusActivity instance, BelviVelPresenter belviVelPresenter) {
        instance.viewModel = belviVelPresenter;
    }

    public static void injectAppPreferences(BelviVelSubmitStatusActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
