/*
 * Writes an AppPreferences and a MelroVioViewModel into two separate fields of a
 * BankAccountDetailsPollingActivity. Because the setters touch different fields, either can run
 * first, and each overwrites the field's earlier value.
 */
package app.bankdetails2;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;

import app.bankdetails.MelroVioViewModel;
import dagger.MembersInjector;

public final class BankAccountDetailsPollingActivityInjector {
    public static void injectPreferences(BankAccountDetailsPollingActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * The MelroVioViewModel is stored directly in the activity's viewModel field.
     */
    public static void injectFactory(BankAccountDetailsPollingActivity instance, MelroVioViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
