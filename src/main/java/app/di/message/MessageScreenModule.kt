package app.di.message

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.session.ConsentViewModel
import app.session.SessionRepository

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.Message.MessageScreenActivity

/**
 * Scopes the session view model to a MessageScreenActivity and hands it out through the
 * ConsentViewModel interface.
 */
class MessageScreenModule {

    fun provideMessageScreenViewModel(
        activity: MessageScreenActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ConsentViewModel {
        // The factory is used only when the activity has no SessionRepository yet; later calls,
        // including after a configuration change, return the existing instance.
        // Throws ClassCastException unless SessionRepository implements ConsentViewModel.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(SessionRepository::class.java)
    }

    fun createMessageViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The SessionRepository is built here, when the factory is built, before any activity asks
        // for it.
        return ViewModelFactory(
            SessionRepository(
                repo,
                loanRepository,
                appPref,
                locationPreferences
            )
        )
    }

}
