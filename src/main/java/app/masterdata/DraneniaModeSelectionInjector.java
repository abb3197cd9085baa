/*
 * Static helpers that set fields of DraneniaModeSelectionActivity: the viewModel, cast from
 * MasterDataViewModel to LoanUtilViewModel, and the AppPreferences.
 */
package app.masterdata;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity;

import dagger.MembersInjector;

public final class DraneniaModeSelectionInjector {
    public static void injectViewModel(DraneniaModeSelectionActivity activity, MasterDataViewModel viewModel) {
        // The cast throws ClassCastException unless the given implementation is also a
        // LoanUtilViewModel.
        activity.viewModel = (com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel) viewModel;
    }

    public static void injectPreferences(DraneniaModeSelectionActivity activity, AppPreferences appPreferences) {
        activity.appPreferences = appPreferences;
    }
}
