/*
 * Builds the view model for ObnoVoActivity in two steps. createObnoVoViewModelFactory constructs
 * an ObnoVoViewModel from the repositories and preference stores and wraps it in a
 * ViewModelFactory. createObnoVoViewModel passes that factory to ViewModelProviders to get the
 * instance scoped to the activity. The factory method must therefore run first, because its result
 * is the second method's input.
 */
package app.obnovo

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity

import app.feedback.LoanConfirmViewModel
import app.feedback.ObnoVoViewModel

class ObnoVoViewModelProvider {

    fun createObnoVoViewModel(activity: ObnoVoActivity, viewModelProvider: ViewModelProvider.Factory): LoanConfirmViewModel {
        // The declared return type is LoanConfirmViewModel while the request names
        // ObnoVoViewModel, which compiles only because ObnoVoViewModel is assignable to
        // LoanConfirmViewModel.
        return ViewModelProviders.of(activity, viewModelProvider).get(ObnoVoViewModel::class.java)
    }

    fun createObnoVoViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences,
    ): ViewModelProvider.Factory {

        // The view model is constructed here, when the factory is built, before the provider
        // decides whether it needs a new instance.
        return ViewModelFactory(ObnoVoViewModel(repo,loanRepository,loanPreferences,appPref,locationPreferences,userPreferences))
    }
}
