/*
 * Supplies the view model for the Lorbenor verification screen. createFactory builds a
 * LorbenorProcessViewModel2 from the repositories and preferences and wraps it in a
 * ViewModelFactory. getLorbenorViewModel then asks an activity-scoped provider, using that
 * factory, for the LorbenorProcessViewModel2 class. createFactory has to run first, because its
 * factory is the one passed into the lookup.
 */
package app.lorbenor

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorProcessViewModel
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorProcessViewModel2
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity

class LorbenorViewModelModule {

    /**
     * The view model is built here, when the factory is made, not later when the provider requests
     * it. The loan and user preferences go only to this constructor, not to the factory.
     */
    fun createFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        val viewModel = LorbenorProcessViewModel2(
            repo, loanRepository, loanPreferences,
            appPref, locationPreferences, userPreferences
        )
        return ViewModelFactory(viewModel)
    }

    fun getLorbenorViewModel(activity: LorbenorVerificationActivity, viewModelProvider: ViewModelProvider.Factory): LorbenorProcessViewModel {
        // Scoped to the given activity, so repeated calls while it lives return the stored
        // instance instead of a new one. The lookup key is the LorbenorProcessViewModel2 class, while
        // callers see only LorbenorProcessViewModel.
        return ViewModelProviders.of(activity, viewModelProvider).get(LorbenorProcessViewModel2::class.java)
    }
}
