/*
 * Static helpers writing an AppPreferences and an ActiveLoanRepository into an
 * ActiveLoanActivity's appPreferences2 and viewModel fields, which stay unset until these are
 * called.
 */
package activeloan.di;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity;

import dagger.MembersInjector;

public final class ActiveLoanInjector {
    public static void injectPreferences(ActiveLoanActivity instance, AppPreferences preferences) {
        instance.appPreferences2 = preferences;
    }

    public static void injectRepository(ActiveLoanActivity instance, ActiveLoanRepository repository) {
        instance.viewModel = repository;
    }
}
