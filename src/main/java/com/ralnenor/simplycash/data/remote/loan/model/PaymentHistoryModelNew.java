/*
 * Holds one payment-history entry as four strings (status, amount, date and transaction id), each
 * with a getter and a setter; nothing is parsed or checked, so amounts and dates stay in whatever
 * text form they were set.
 */
package com.ralnenor.simplycash.data.remote.loan.model;

public class PaymentHistoryModelNew {

    /**
     * The fields are package-private, so code in this package can read or write them without going
     * through the accessors.
     */
    String result_status;
    String txn_amount;
    String txn_date;
    String txn_id;

    public String getResult_status() {
        return result_status;
    }

    public String getTxn_amount() {
        return txn_amount;
    }

    public String getTxn_date() {
        return txn_date;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }

    public void setTxn_amount(String txn_amount) {
        this.txn_amount = txn_amount;
    }

    public void setTxn_date(String txn_date) {
        this.txn_date = txn_date;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
