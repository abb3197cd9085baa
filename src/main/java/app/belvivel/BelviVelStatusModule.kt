/*
 * A Dagger module that connects the BelviVel submit-status screen to its view model. Dagger first
 * builds the factory from the remote and loan repositories and four preference stores. It then
 * passes that factory to createViewModel, which asks the activity's ViewModelProviders for a
 * PollVerificationViewModel and returns it typed as BelviVelPresenter.
 */
package app.belvivel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di.belvivel.PollVerificationViewModel
import app.di.belvivel.BelviVelPresenter
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity
import dagger.Module
import dagger.Provides

@Module
class BelviVelStatusModule {

    /**
     * Exposes the activity-scoped PollVerificationViewModel through its BelviVelPresenter type, so
     * injected code depends only on that interface.
     */
    @Provides
    fun createViewModel(
        activity: BelviVelSubmitStatusActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BelviVelPresenter {
        // The view model is scoped to the activity, so later injections in the same activity get
        // the stored instance, and the factory is only used when none exists yet.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(PollVerificationViewModel::class.java)
    }

    @Provides
    fun createViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // A new PollVerificationViewModel is built every time this factory is provided, even when
        // the provider then returns an instance it already stored.
        return ViewModelFactory(
            PollVerificationViewModel(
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
