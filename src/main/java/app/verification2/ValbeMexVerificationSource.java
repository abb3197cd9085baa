/*
 * Extends LoanProcessRepository with one lookup that returns a verification response as observable
 * LiveData for an application and applicant.
 */
package app.verification2;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface ValbeMexVerificationSource extends LoanProcessRepository {

    @NotNull
    LiveData<VerificationResponse> fetchVerification(
            int appId,
            int applicantId);

}
