package app.verification;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

/**
 * bankId and type are passed as given; type must be non-null, and so must the result.
 */
public interface PelsaNoViewModel extends LoanProcessRepository {
    @NotNull
    LiveData<VerificationResponse> getVerificationResult(int bankId, @NotNull String type);
}
