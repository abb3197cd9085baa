package app.loan.bankstatement;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface BankVerificationViewModel extends LoanProcessRepository {

    /**
     * The returned LiveData and subType are declared non-null. loanId is a
     * primitive and cannot be null.
     */
    @NotNull
    LiveData<VerificationResponse> fetchVerificationResponse(int loanId, @NotNull String subType);

}
