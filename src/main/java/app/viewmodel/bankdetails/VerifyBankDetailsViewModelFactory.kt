/*
 * Connects the bank-verification screen to a LoanAddressRepository, which is exposed only as a
 * BankVerificationPresenter. Callers call provideFactory first to build the repository from two
 * repositories and four preference stores, then pass the resulting factory to provideViewModel.
 */
package app.viewmodel.bankdetails

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import address.repo.BankVerificationPresenter
import address.repo.LoanAddressRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.verifyBankDetails.VerifyBankDetailsActivity

class VerifyBankDetailsViewModelFactory {

    /**
     * Because the lookup is scoped to the activity, an instance already stored for it is returned
     * instead of one from the given factory.
     */
    fun provideViewModel(
        activity: VerifyBankDetailsActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankVerificationPresenter =
        ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(LoanAddressRepository::class.java)

    /**
     * Builds the LoanAddressRepository eagerly on every call, even when provideViewModel later
     * finds a stored instance. The six arguments are passed on in the order the constructor takes
     * them.
     */
    fun provideFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(LoanAddressRepository(repo,loanRepository,loanPreferences,appPref,locationPreferences,userPreferences))
    }

}
