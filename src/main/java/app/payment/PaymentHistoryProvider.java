/*
 * Supplies an application's payment history as observable LiveData text.
 */
package app.payment;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface PaymentHistoryProvider {
    @NotNull
    LiveData<String> getPaymentHistory(int appId);
}
