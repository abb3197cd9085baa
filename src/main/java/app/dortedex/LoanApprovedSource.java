/*
 * Loan-approval data contract built on LoanProcessRepository, exposing the loan offer, repayment
 * schedule and confirmation details as observable LiveData.
 */
package app.dortedex;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface LoanApprovedSource extends LoanProcessRepository {
    /**
     * Both arguments must be non-null, and the result is declared non-null.
     */
    @NotNull
    LiveData<String> getLoanOffer(@NotNull String comment, @NotNull String productId);

    /**
     * Takes numeric application and app-version ids and returns a non-null LiveData that delivers
     * the schedule as a String.
     */
    @NotNull
    LiveData<String> getLoanSchedule(int applicationId, int appVersionId);

    @NotNull
    LiveData<ConfirmLoanDetails> getConfirmLoanDetails(int id);
}
