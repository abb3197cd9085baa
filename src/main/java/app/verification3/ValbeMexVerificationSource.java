/*
 * Verification data contract extending LoanProcessRepository, returning non-null LiveData with the
 * verification response for an application and applicant id.
 */
package app.verification3;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface ValbeMexVerificationSource extends LoanProcessRepository {
    @NotNull
    LiveData<VerificationResponse> getVerification(int appId, int applicantId);
}
