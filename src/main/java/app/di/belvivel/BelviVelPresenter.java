/*
 * Extends LoanProcessRepository with one query that exposes the verification result for a given
 * application id as observable LiveData.
 */
package app.di.belvivel;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface BelviVelPresenter extends LoanProcessRepository {
    @NotNull
    LiveData<VerificationResponse> getVerificationResponse(int appId);
}
