/*
 * Wires the payment history screen to its ViewModel. createFactory builds a
 * PaymentHistoryViewModelImpl from the repositories and preferences and wraps it in
 * ViewModelFactory. provideViewModel then uses that factory to fetch the activity-scoped instance
 * and exposes it only as PaymentHistoryProvider. The factory must be created first and passed to
 * provideViewModel.
 */
package app.loan.history

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.payment.PaymentHistoryProvider
import app.payment.PaymentHistoryViewModelImpl
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity

class PaymentHistoryModule {

    /**
     * Each call constructs a new PaymentHistoryViewModelImpl.
     */
    fun createFactory(
        loanRepository: LoanRepository,
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    )
            : ViewModelProvider.Factory {
        return ViewModelFactory(
            PaymentHistoryViewModelImpl(
                loanRepository,
                repo,
                appPref,
                locationPreferences
            )
        )
    }

    /**
     * ViewModelProviders.of scopes the instance to the activity, so the provider reuses an
     * existing PaymentHistoryViewModelImpl before asking the factory.
     */
    fun provideViewModel(
        activity: PaymentHistoryActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): PaymentHistoryProvider {
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(PaymentHistoryViewModelImpl::class.java)
    }
}
