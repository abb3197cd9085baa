/*
 * Supplies the net banking screen's view model in two steps. One method builds a factory around a
 * BankStatementViewModel made from two repositories and four preference stores. The other asks the
 * activity-scoped ViewModelProviders for the view model through a given factory. The factory from
 * the second method is meant to feed the first, so it must exist before the view model is
 * requested.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.BankStatementViewModel
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingViewModel

class NetBankingModule {
    fun provideNetBankingViewModel(
        activity: NetBankingActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): NetBankingViewModel {
        // ViewModelProviders.of scopes the lookup to the activity's store, so later calls for the
        // same activity and class return the stored instance instead of asking the factory again.
        return ViewModelProviders.of(activity, viewModelProvider).get(
            BankStatementViewModel::class.java)
    }

    fun provideNetBankingViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed right here, before any screen asks for it, and the
        // arguments must follow BankStatementViewModel's constructor order.
        return ViewModelFactory(
            BankStatementViewModel(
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
