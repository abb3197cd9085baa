/*
 * Supplies the AadharVerificationActivity with an EkycViewModel. The factory method builds one
 * from the loan and remote repositories plus the app and location preferences. The getter then
 * resolves it through ViewModelProviders using that factory.
 */
package callebex

import aadhar.inject.AadharVerificationDependencies
import aadhar.inject.EkycViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.calleBex.AadharVerificationActivity

class AadharModule {

    fun provideAadharViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed when the factory is made, not when a provider first asks
        // for it.
        return ViewModelFactory(EkycViewModel(repo, remoteRepository, appPref, locationPreferences))
    }

    fun getAadharViewModel(
        activity: AadharVerificationActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): AadharVerificationDependencies {
        // The instance is kept per activity and returned as AadharVerificationDependencies.
        return ViewModelProviders.of(activity, viewModelProvider).get(EkycViewModel::class.java)
    }
}
