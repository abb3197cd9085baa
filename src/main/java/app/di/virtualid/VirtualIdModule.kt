/*
 * Provides the virtual-ID screen's view model. The factory method builds one
 * LoanApplicationRepositoryImpl from the remote and loan repositories and four preference stores,
 * wrapped in a ViewModelFactory. The view model method retrieves that class through the factory
 * from a provider scoped to the activity, and returns it typed as VirtualIdApi.
 */
package app.di.virtualid

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity
import app.injection.virtualid.LoanApplicationRepositoryImpl
import app.injection.virtualid.VirtualIdApi

class VirtualIdModule {
    fun provideVirtualIdViewModel(
        activity: VirtualIdActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): VirtualIdApi {
        // The provider is scoped to this activity, so a view model it already holds is returned
        // rather than a new one.
        return ViewModelProviders.of(
            activity, viewModelProvider
        ).get(LoanApplicationRepositoryImpl::class.java)
    }

    fun provideVirtualIdViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // LoanApplicationRepositoryImpl is instantiated here, when the factory is built, before
        // any provider requests it.
        return ViewModelFactory(
            LoanApplicationRepositoryImpl(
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
