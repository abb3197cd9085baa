package app.bankdetails2;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;

import app.bankdetails.MelroVioViewModel;
import dagger.MembersInjector;

public final class BankAccountDetailsPollingActivityInjector {
    public static void injectPreferences(BankAccountDetailsPollingActivity viewModel, AppPreferences appPreferences) {
        viewModel.appPreferences = appPreferences;
    }

    /**
     * The parameter named factory is a MelroVioViewModel and is stored directly in the
     * activity's viewModel field.
     */
    public static void injectFactory(BankAccountDetailsPollingActivity viewModel, MelroVioViewModel factory) {
        viewModel.viewModel = factory;
    }
}
