/*
 * Builds and fetches the view model for GarreMexESignActivity in two steps: createViewModelFactory
 * constructs one GarreMexESignViewModelImpl from the loan repository, the remote repository and
 * the preference stores, and wraps it in a ViewModelFactory. createViewModel then gives that
 * factory to the activity's provider and returns the result typed as ClickWrapESignViewModel, so
 * the factory has to be created first.
 */
package app.garremex

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import viewmodel.ClickWrapESignViewModel
import app.garremex.viewmodel.GarreMexESignViewModelImpl
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity

class GarreMexESignViewModelModule {

    fun createViewModel(activity: GarreMexESignActivity, viewModelProvider:ViewModelProvider.Factory):ClickWrapESignViewModel{
        // The provider caches the instance per activity under the GarreMexESignViewModelImpl key,
        // so a recreated activity gets the same one. The cast exposes only the interface.
        return ViewModelProviders.of(activity,viewModelProvider).get(GarreMexESignViewModelImpl::class.java) as ClickWrapESignViewModel
    }

    fun createViewModelFactory(repo: LoanRepository, remoteRepository: RemoteRepository,
                               appPref: AppPreferences,
                               locationPreferences: LocationPreferences): ViewModelProvider.Factory {
       // The view model is constructed here, when the factory is made, not later when the provider
       // first asks for it.
       return ViewModelFactory(GarreMexESignViewModelImpl(repo,remoteRepository,appPref,locationPreferences))
    }
}
