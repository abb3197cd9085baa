/*
 * Builds the view model for PelsaNoActivity in two steps. provideViewModelFactory wraps a new
 * VerificationStatusRepository in a ViewModelFactory, and provideViewModel hands that factory to
 * ViewModelProviders to get the activity-scoped instance.
 */
package app.pelsano

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.verification.PelsaNoViewModel
import app.verification.VerificationStatusRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity

class PelsaNoViewModelFactory {
    fun provideViewModel(
        activity: PelsaNoActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): PelsaNoViewModel {
        // ViewModelProviders returns the instance already stored for this activity when one
        // exists, so the factory is used only when none is stored yet.
        return ViewModelProviders.of(
            activity, viewModelProvider
        ).get(VerificationStatusRepository::class.java)
    }

    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // Each call creates a new repository from the six dependencies, passed in the order its
        // constructor takes them.
        return ViewModelFactory(
            VerificationStatusRepository(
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
