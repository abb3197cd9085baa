package app.loanprocess.confirmation;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface ObnoVoStatus extends LoanProcessRepository {
    /**
     * The verification result arrives through LiveData. This interface puts no bounds on appId
     * or applicantId.
     */
    @NotNull
    LiveData<VerificationResponse> getVerificationStatus(int appId, int applicantId);
}
