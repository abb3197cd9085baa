/*
 * Builds the home screen's view model. The first method wraps a LoanServiceImpl, made from the
 * remote and loan repositories and the app and location preferences, in a ViewModelFactory. The
 * second method takes that factory and asks a provider scoped to HomeActivity for a
 * LoanServiceImpl, which it returns typed as a HomeDataSource.
 */
package app.di.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.home.HomeDataSource
import app.home.LoanServiceImpl
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.home.HomeActivity

class HomeViewModelModule{

    fun provideHomeViewModelFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        loanRepository: LoanRepository,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            LoanServiceImpl(repo,loanRepository, appPref, locationPreferences)
        )
    }

    fun provideHomeViewModel(
        activity: HomeActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): HomeDataSource {
        // For the same activity and class, the provider returns the instance it has already stored
        // and asks the factory only when none exists yet.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(LoanServiceImpl::class.java)
    }

}
