package app.di.bank

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.bank4.BankDataRepository
import app.bank4.BankRepositoryImpl
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity

/**
 * View model and factory of the new bank selection screen. Called through
 * BankViewModelFactoryProvider and BankSelectionPresenterProvider.
 */
class ViewModelModule {
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // The BankRepositoryImpl is built together with the factory.
        return ViewModelFactory(
            BankRepositoryImpl(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences)
        )
    }

    fun provideBankSelectionViewModel(
        activity: NewBankSelectionActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankDataRepository {
        // Scoped to the activity, so one instance serves the screen until it finishes.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(BankRepositoryImpl::class.java)
    }
}
