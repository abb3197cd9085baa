/*
 * Implements ValbeMexFailContract on top of LoanUtilViewModel and passes null for all four
 * constructor arguments.
 */
package app.verification2;

import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel;

public final class ValbeMexFailImpl extends LoanUtilViewModel implements ValbeMexFailContract {
    protected ValbeMexFailImpl() {
        super(null, null, null, null);
    }
}
