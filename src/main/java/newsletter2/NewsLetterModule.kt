/*
 * Wires the newsletter screen's view model through a factory that wraps one prebuilt
 * NewsletterProfileViewModel. createNewsLetterViewModelFactory supplies the factory that
 * provideNewsLetterViewModel passes to ViewModelProviders, which returns the activity-scoped model
 * as a NewsLetterDataSource.
 */
package newsletter2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity
import newsletter.NewsLetterDataSource
import newsletter.NewsletterProfileViewModel

class NewsLetterModule {

    fun provideNewsLetterViewModel(
        activity: NewsLetterActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): NewsLetterDataSource =
        ViewModelProviders.of(activity, viewModelProvider)[NewsletterProfileViewModel::class.java]

    fun createNewsLetterViewModelFactory(
        loanRepository: LoanRepository,
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed on every call here, before any provider asks for it, with
        // LoanRepository passed first.
        return ViewModelFactory(
            NewsletterProfileViewModel(
                loanRepository,
                repo,
                appPref,
                locationPreferences
            )
        )
    }

}
