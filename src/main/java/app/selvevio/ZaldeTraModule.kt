/*
 * Supplies the ZaldeTraHelperActivity with a LoanAppViewModel. createFactory constructs the view
 * model from the loan and remote repositories and the preferences, then wraps it in
 * ViewModelFactory. provideViewModel looks it up through ViewModelProviders for the activity and
 * returns it typed as ZaldeTraHelperViewModel. The factory from createFactory is the one to pass
 * to provideViewModel.
 */
package app.selvevio

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.zaldetra.ZaldeTraHelperViewModel
import app.zaldetra.LoanAppViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity

class ZaldeTraModule {

    /**
     * The parameter order here is loan repository first, remote repository second, matching the
     * LoanAppViewModel constructor call below.
     */
    fun createFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    )
            : ViewModelProvider.Factory {
        return ViewModelFactory(
            LoanAppViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )
    }

    fun provideViewModel(
        activity: ZaldeTraHelperActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ZaldeTraHelperViewModel {
        // The cast throws ClassCastException unless LoanAppViewModel implements
        // ZaldeTraHelperViewModel.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(LoanAppViewModel::class.java)
    }
}
