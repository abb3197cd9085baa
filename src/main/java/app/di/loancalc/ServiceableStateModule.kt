/*
 * Provides a state-and-city view model for the serviceable-states screen in two steps. The factory
 * method builds one StateCityViewModel from the repositories and preferences and wraps it in a
 * ViewModelFactory. The view model method then asks a provider scoped to the activity for that
 * class through the factory, and returns it as ServiceableStateSource.
 */
package app.di.loancalc

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity
import app.injection.loancalc.ServiceableStateSource
import app.injection.loancalc.StateCityViewModel

class ServiceableStateModule {
    fun provideServiceableStateViewModel(
        activity: ServiceableStateAndCitiesListActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ServiceableStateSource {
        // The provider keeps view models per activity, so repeated calls for the same activity
        // return the stored instance.
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(StateCityViewModel::class.java)
    }

    fun provideServiceableStateViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // StateCityViewModel is constructed here, when the factory is created, not when the
        // provider first asks for it.
        return ViewModelFactory(
            StateCityViewModel(
                repo,
                loanRepository,
                appPref,
                locationPreferences
            )
        )
    }
}
