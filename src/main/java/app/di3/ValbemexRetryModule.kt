/*
 * Provides the retry screen's view model the same way: a factory wraps a LoanProcessViewModel
 * built from two repositories and two preference stores. The activity-scoped provider then hands
 * back that view model, typed as ValbemexRetryPresenter, through the given factory.
 */
package app.di3

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di.valbemex.ValbemexRetryPresenter
import app.di.valbemex.LoanProcessViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity

class ValbemexRetryModule {
    fun provideValbemexRetryViewModel(
        activity: ValbemexRetryActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ValbemexRetryPresenter {
        // The lookup is keyed by LoanProcessViewModel's class within the activity's store, so the
        // activity keeps one instance across calls.
        return ViewModelProviders.of(
            activity, viewModelProvider
        ).get(LoanProcessViewModel::class.java)
    }

    fun provideValbemexRetryViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            LoanProcessViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )
    }
}
