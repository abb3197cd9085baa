// Stand-in for Paytm's All-in-One payment SDK (com.paytm.pgsdk), which no registry serves: no payment can be made here, so every transaction answers failed (TXN_FAILURE); only a test's own call to answerNextPaid() makes the next one answer paid.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionManager {
    private static boolean nextPaid;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** For tests: the next transaction (only that one) answers paid. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    /** The callback gets the answer on the main thread after this call returns; no Paytm app is invoked, so requestCode is not used. */
    public void startTransaction(Activity activity, int requestCode) {
        boolean paid = nextPaid;
        nextPaid = false;
        Bundle b = new Bundle();
        b.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        b.putString("RESPMSG", paid ? "Txn Success" : "Payments are not available in this build");
        b.putString("ORDERID", order.orderId);
        b.putString("MID", order.mid);
        b.putString("TXNID", "TXN" + order.orderId);
        b.putString("TXNAMOUNT", order.amount);
        b.putString("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(new Date()));
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(b));
    }
}
