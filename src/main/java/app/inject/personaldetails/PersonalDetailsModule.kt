/*
 * Supplies the personal-details screen. provideViewModelFactory wraps a newly built
 * PersonalDetailsViewModel in a factory, and provideAppViewModel fetches the activity-scoped
 * instance through that factory. The store consults the factory only when it holds no
 * PersonalDetailsViewModel yet.
 */
package app.inject.personaldetails

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity

import app.personaldetails.data.AppViewModel
import app.personaldetails.data.PersonalDetailsViewModel

class PersonalDetailsModule {

    /**
     * Returns the PersonalDetailsViewModel scoped to this activity; callers see it as AppViewModel.
     */
    fun provideAppViewModel(activity: PersonalDetailsActivity, viewModelProvider: ViewModelProvider.Factory): AppViewModel =
        ViewModelProviders.of(activity, viewModelProvider).get(PersonalDetailsViewModel::class.java)

    /**
     * The view model is constructed when this method runs, from the six dependencies in the order
     * shown, and the factory receives that finished instance.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(PersonalDetailsViewModel(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
