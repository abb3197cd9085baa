/*
 * Wires the KYC option selection activity to its view model, which is the KycRepository class.
 * createViewModelFactory builds a KycRepository from the remote and loan repositories and four
 * preference stores, then wraps it in a ViewModelFactory. provideKycOptionViewModel uses that
 * factory with ViewModelProviders to get the activity-scoped instance.
 */
package app.kyc.option

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.inject.kycoption.KYCOptionPresenter
import app.inject.kycoption.KycRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity

class KycOptionProvider {

  fun createViewModelFactory(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPreferences: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
  ): ViewModelProvider.Factory {
    // A new KycRepository is built on every call, before any lookup decides whether it is needed.
    return ViewModelFactory<KycRepository>(
      KycRepository(
        repo,
        loanRepository,
        loanPreferences,
        appPref,
        locationPreferences,
        userPreferences
      )
    )
  }

  /**
   * Callers receive it typed as KYCOptionPresenter.
   */
  fun provideKycOptionViewModel(activity: KYCOptionSelectionActivity, viewModelProvider: ViewModelProvider.Factory): KYCOptionPresenter{
    return ViewModelProviders.of(
      activity,
      viewModelProvider
    ).get(KycRepository::class.java)
  }
}
