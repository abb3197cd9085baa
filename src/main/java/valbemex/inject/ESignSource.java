/*
 * Loan-process repository contract extended with one call that requests an e-sign and returns the
 * response as LiveData.
 */
package valbemex.inject;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface ESignSource extends LoanProcessRepository {
    @NotNull
    LiveData<InitESignResponse> requestESign(int appId, int applicantId, @NotNull String esignType, @NotNull String isInsuranceRejected);
}
