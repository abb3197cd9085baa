/*
 * Builds the PaymentHistoryProvider for a PaymentHistoryActivity by asking PaymentHistoryModule
 * for it, passing the activity and a ViewModelProvider.Factory.
 */
package app.loan.history;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;

import app.payment.PaymentHistoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentHistoryPresenterFactory {

    public static PaymentHistoryProvider providePaymentHistoryPresenter(PaymentHistoryModule module, PaymentHistoryActivity activity,
                                                                     ViewModelProvider
                                                                                     .Factory factory) {
        // If provideViewModel returns null, checkNotNull throws a NullPointerException with this
        // message, so a null never reaches the activity.
        return Preconditions.checkNotNull(module.provideViewModel(activity,
                factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
