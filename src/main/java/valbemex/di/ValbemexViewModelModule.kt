package valbemex.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.branetix.ValbemexManualDecisionContract
import app.branetix.ValbemexManualDecisionViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity

class ValbemexViewModelModule {

    /**
     * Every call builds a new ValbemexManualDecisionViewModel and passes it to the factory.
     */
    fun provideViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences

    ) : ViewModelProvider.Factory = ViewModelFactory(ValbemexManualDecisionViewModel(repo,remoteRepository,appPref,locationPreferences))

    /**
     * The instance is scoped to the activity, so it survives configuration changes. Callers only
     * get the ValbemexManualDecisionContract type.
     */
    fun provideViewModel(
        activity: ValbemexManualDecisionPollActivity, viewModelProvider: ViewModelProvider.Factory
    ): ValbemexManualDecisionContract = ViewModelProviders.of(activity, viewModelProvider)[ValbemexManualDecisionViewModel::class.java]
}
