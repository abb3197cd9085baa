/*
 * Connects PersonalDetailsStatusActivity to the loan status view model. createViewModelFactory
 * must run first: it builds a LoanStatusViewModel from both repositories and both preference
 * stores and wraps it in ViewModelFactory. createViewModel then takes that factory and asks the
 * activity-scoped provider for a LoanStatusViewModel.
 */
package app.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity
import loan.status.LoanStatusContract
import loan.status.LoanStatusViewModel

class PersonalDetailsStatusViewModels {
    fun createViewModel(activity: PersonalDetailsStatusActivity, factory: ViewModelProvider.Factory): LoanStatusContract  {
        // Callers get only LoanStatusContract. If the activity already holds a
        // LoanStatusViewModel, the provider returns that one without using the factory.
        return ViewModelProviders.of(activity,factory).get(LoanStatusViewModel::class.java)
    }

    fun createViewModelFactory(
        repo: LoanRepository,
        remoteRepo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is created right here, when the factory is made, not when the provider
        // asks for one.
        return ViewModelFactory(LoanStatusViewModel(repo,remoteRepo,appPref,locationPreferences))
    }
}
