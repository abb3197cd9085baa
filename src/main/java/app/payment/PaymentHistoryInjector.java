/*
 * Dagger-style member injection helper that assigns a PaymentHistoryProvider to the activity's
 * viewModel field.
 */
package app.payment;

import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;

import dagger.MembersInjector;

public final class PaymentHistoryInjector {
  public static void injectProvider(PaymentHistoryActivity instance,
      PaymentHistoryProvider viewModel) {
    instance.viewModel = viewModel;
  }
}
