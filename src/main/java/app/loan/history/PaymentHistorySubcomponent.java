/*
 * Dagger Android injector for PaymentHistoryActivity; its builder receives the activity instance
 * so bindings can use it.
 */
package app.loan.history;

import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;

import dagger.android.AndroidInjector;

public interface PaymentHistorySubcomponent extends AndroidInjector<PaymentHistoryActivity> {

    abstract class PaymentHistorySubcomponentBuilder extends AndroidInjector.Builder<PaymentHistoryActivity> {}

}
