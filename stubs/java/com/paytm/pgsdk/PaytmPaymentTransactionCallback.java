// Stand-in for Paytm's All-in-One payment SDK (com.paytm.pgsdk), which no registry serves: the transaction's result listener (only the result the stand-in gives).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    /** The transaction's answer under Paytm's keys: STATUS, RESPMSG, ORDERID, MID, TXNID, TXNAMOUNT, TXNDATE. */
    void onTransactionResponse(Bundle bundle);
}
