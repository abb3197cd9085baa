/*
 * Builds the rating screen's view model. createViewModelFactory wraps a new
 * RateAppFeedbackViewModel in a ViewModelFactory, and createViewModel hands that factory to
 * ViewModelProviders scoped to the activity, returning the result as a FeedbackSource.
 */
package app.rating

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity
import feedback.FeedbackSource
import feedback.RateAppFeedbackViewModel

class RateOurAppViewModels {

    fun createViewModel(
        activity: RateOurAppActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): FeedbackSource {
        // ViewModelProviders reuses an instance already held for this activity, including across
        // configuration changes, and asks the factory only when none exists.
        return ViewModelProviders.of(activity, viewModelProvider).get(
            RateAppFeedbackViewModel::class.java
        )
    }

    fun createViewModelFactory(
        loanRepository: LoanRepository,
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed here, when the factory is created, whether or not the
        // provider ends up using it.
        return  ViewModelFactory(
            RateAppFeedbackViewModel(
                loanRepository,
                repo,
                appPref,
                locationPreferences
            )
        )
    }
}
