/*
 * Connects the mailing address screen to a LoanRepositoryViewModel.
 * provideMailingAddressViewModelFactory builds that view model from the two repositories and the
 * two preference stores and wraps it in a ViewModelFactory. getMailingAddressViewModel then passes
 * such a factory to ViewModelProviders for the activity.
 */
package app.mailingaddress

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.injection.address.LoanRepositoryViewModel
import app.injection.address.MailingAddressPresenter
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.editAddress.MailingAddress.MailingAddressActivity

class MailingAddressModule {

    fun getMailingAddressViewModel(
        activity : MailingAddressActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): MailingAddressPresenter {
        // The view model is scoped to the activity and returned as MailingAddressPresenter. A
        // stored instance is reused across configuration changes.
        return ViewModelProviders.of(activity,viewModelProvider).get(LoanRepositoryViewModel::class.java)
    }

    fun provideMailingAddressViewModelFactory(
        repo: LoanRepository,
        remoteRepo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(LoanRepositoryViewModel(repo, remoteRepo, appPref, locationPreferences))
    }
}
