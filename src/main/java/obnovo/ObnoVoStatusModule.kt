/*
 * Supplies the confirmation screen's status view model to Dagger. provideViewModelFactory builds
 * an ObnoVoStatusViewModel from the two repositories and two preference objects and wraps it in
 * ViewModelFactory. provideViewModel hands that factory to the activity's ViewModelProvider.
 */
package obnovo

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.loanprocess.confirmation.ObnoVoStatus
import app.loanprocess.confirmation.ObnoVoStatusViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity
import dagger.Module
import dagger.Provides

@Module
class ObnoVoStatusModule {
    /**
     * The view model is obtained through the activity's ViewModelProvider, so a recreated activity
     * gets the same instance, exposed only as ObnoVoStatus.
     */
    @Provides
    fun provideViewModel(
        activity: ObnoVoStatusActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ObnoVoStatus {
        return ViewModelProviders.of(
            activity, viewModelProvider).get(ObnoVoStatusViewModel::class.java)
    }

    @Provides
    fun provideViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // A new ObnoVoStatusViewModel is constructed each time this factory is provided, even when
        // the provider already holds one for the activity.
        return ViewModelFactory(ObnoVoStatusViewModel(repo, remoteRepository, appPref, locationPreferences))
    }

}
