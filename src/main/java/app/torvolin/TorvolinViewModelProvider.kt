/*
 * Supplies the view model for InitTorvolinKYCActivity. createTorvolinViewModelFactory builds a
 * TorvolinKycViewModel from the repositories and preference stores and wraps it in a
 * ViewModelFactory. createTorvolinViewModel hands that factory to ViewModelProviders, which
 * returns the activity-scoped instance. The factory has to be created before the view model is
 * requested.
 */
package app.torvolin

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.TorvolinKYCViewModelBase
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.TorvolinKycViewModel
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity

class TorvolinViewModelProvider {

    /**
     * ViewModelProviders.of ties the lookup to the activity's ViewModelStore, so a stored
     * TorvolinKycViewModel is returned as is. The factory is consulted only when no instance
     * exists yet, and the result is exposed as TorvolinKYCViewModelBase.
     */
    fun createTorvolinViewModel(activity: InitTorvolinKYCActivity, viewModelProvider: ViewModelProvider.Factory): TorvolinKYCViewModelBase {
        return ViewModelProviders.of(activity,viewModelProvider).get(TorvolinKycViewModel::class.java)
    }

    /**
     * Builds the Torvolin view model eagerly here, even when the provider later reuses an
     * existing instance and never touches this factory.
     */
    fun createTorvolinViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences,
    ): ViewModelProvider.Factory {
        // The six dependencies are forwarded in the same order the constructor takes them.
        return ViewModelFactory(TorvolinKycViewModel(repo,loanRepository, loanPreferences, appPref, locationPreferences, userPreferences))
    }
}
