/*
 * Builds the voter-id KYC screen's view model in two steps. createFactory makes one
 * TelnoNixViewModel from the repositories and preference stores and wraps it in a
 * ViewModelFactory. createViewModel then asks ViewModelProviders for a TelnoNixViewModel on the
 * activity through that factory, so the factory has to exist before createViewModel is called.
 */
package voterid

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity

import loan.offers.TelnoNixContract
import loan.offers.TelnoNixViewModel

class VoterIdModule {

    /**
     * Returns the TelnoNixViewModel scoped to this activity; callers see it as TelnoNixContract.
     */
    fun createViewModel(activity: VoterIdActivity, viewModelProvider: ViewModelProvider.Factory): TelnoNixContract =
        ViewModelProviders.of(activity, viewModelProvider).get(TelnoNixViewModel::class.java)

    /**
     * The TelnoNixViewModel is constructed here, once per factory, before any screen asks for it.
     * ViewModelProviders calls the factory only when the activity's store holds no
     * TelnoNixViewModel yet.
     */
    fun createFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(TelnoNixViewModel(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
