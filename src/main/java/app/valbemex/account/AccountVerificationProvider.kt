/*
 * Wires the account-number verification activity to its view model, the BankDetailsRepository
 * class. createViewModelFactory builds one from the loan and remote repositories plus app and
 * location preferences and wraps it in a ViewModelFactory, and provideAccountVerifyViewModel hands
 * that factory to ViewModelProviders for the activity-scoped instance.
 */
package app.valbemex.account

import account.BankDetailsRepository
import account.VerifyAccountNumberPresenter
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity

class AccountVerificationProvider {

  /**
   * The LoanRepository parameter comes before the RemoteRepository, the order in which
   * BankDetailsRepository's constructor takes them.
   */
  fun createViewModelFactory(
    repo: LoanRepository,
    remoteRepository: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
  ): ViewModelProvider.Factory {
    return ViewModelFactory<BankDetailsRepository>(
      BankDetailsRepository(
        repo,
        remoteRepository,
        appPref,
        locationPreferences
      )
    )
  }

  /**
   * Returned typed as VerifyAccountNumberPresenter.
   */
  fun provideAccountVerifyViewModel(activity: VerifyAccountNumberActivity, viewModelProvider: ViewModelProvider.Factory): VerifyAccountNumberPresenter{
    return ViewModelProviders.of(
      activity,
      viewModelProvider
    ).get(BankDetailsRepository::class.java)
  }
}
