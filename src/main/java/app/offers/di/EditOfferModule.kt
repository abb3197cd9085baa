/*
 * Supplies the edit-offer screen's loan-process view model. One method builds a
 * ViewModelProvider.Factory around a LoanProcessViewModel made from the given repositories and
 * preferences. The other asks ViewModelProviders for that view model, scoped to the activity and
 * using such a factory.
 */
package app.offers.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity
import loanprocess2.LoanProcessViewModel as LoanProcessContract
import loanprocess3.LoanProcessViewModel

class EditOfferModule  {

    fun createEditOfferViewModel(activity: EditOfferActivity, viewModelProvider: ViewModelProvider.Factory): LoanProcessContract {
        // ViewModelProviders returns the instance already held for this activity if one exists, so
        // the factory is used only on the first request.
        return ViewModelProviders.of(activity, viewModelProvider).get(LoanProcessViewModel::class.java)
    }



    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed here, each time this method runs, before any request
        // reaches the factory.
        return ViewModelFactory(
            LoanProcessViewModel(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences,
                userPreferences
            )
        )
    }
}
