package app.valbemex.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.verification2.ValbeMexRepositoryImpl
import app.verification2.ValbeMexVerificationSource
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity

class ValbeMexViewModelFactory {
    /**
     * Each call builds a new ValbeMexRepositoryImpl; pass the result to valbeMexViewModel to get
     * the activity-scoped instance.
     */
    fun valbeMexViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory = ViewModelFactory(
        ValbeMexRepositoryImpl(
            repo,
            remoteRepository,
            appPref,
            locationPreferences
        )
    )

    fun valbeMexViewModel(
        activity: ValbeMexAllowedActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ValbeMexVerificationSource {
        // Returned as ValbeMexVerificationSource; one instance is kept per activity, and a factory
        // passed after it exists is not used.
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(ValbeMexRepositoryImpl::class.java)
    }
}
