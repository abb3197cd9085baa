/*
 * Supplies the ViewModelProvider.Factory for the payment history screen by passing two
 * repositories and two preference stores to PaymentHistoryModule.createFactory.
 */
package app.loan.history;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentHistoryViewModelFactory {

    /**
     * The returned type is the one providePaymentHistoryPresenter takes as its third argument, so
     * this factory must exist before the presenter can be provided.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(PaymentHistoryModule module,
                                                                            LoanRepository loanRepository,
                                                                            RemoteRepository repository,
                                                                            AppPreferences appPreferences,
                                                                            LocationPreferences locationPreferences) {
        // Arguments are passed in the order received; a null from createFactory throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createFactory(loanRepository, repository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

}
