package app.verification;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

/**
 * appId and subType are passed as given; subType must be non-null, and so must the result.
 */
public interface PelsaNoViewModel extends LoanProcessRepository {
    @NotNull
    LiveData<VerificationResponse> getVerificationResult(int appId, @NotNull String subType);
}
