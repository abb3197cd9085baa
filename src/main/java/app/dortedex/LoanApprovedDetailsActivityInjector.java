/*
 * Static setters that write the app preferences and the loan-approved view model straight into the
 * activity's fields, so those fields are filled without going through a constructor.
 */
package app.dortedex;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;

import dagger.MembersInjector;

public final class LoanApprovedDetailsActivityInjector {
    public static void injectPreferences(LoanApprovedDetailsActivity instance, AppPreferences preferences) {
        instance.appPreferences = preferences;
    }

    public static void injectViewModel(LoanApprovedDetailsActivity instance, LoanApprovedSource viewModel) {
        instance.viewModel = viewModel;
    }
}
