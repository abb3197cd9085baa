package app.loan.history;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;

import app.payment.PaymentHistoryProvider;

import provision.DaggerFactory;
import provision.Preconditions2;

public final class PaymentHistoryPresenterFactory implements DaggerFactory<PaymentHistoryProvider> {

    public static PaymentHistoryProvider providePaymentHistoryPresenter(PaymentHistoryModule module, PaymentHistoryActivity activity,
                                                                     ViewModelProvider
                                                                                     .Factory factory) {
        return Preconditions2.checkNotNull(module.provideViewModel(activity,
                factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
