/*
 * Home screen data contract that extends the loan process repository; its three queries hand back
 * LiveData for callers to observe rather than direct values.
 */
package app.home;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LoanAppListResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface HomeDataSource extends LoanProcessRepository {
    @NotNull
    LiveData<String> getStatusMessage(int status);

    @NotNull
    LiveData<LoanAppListResponse> getLoanAppList(@NotNull String id);

    @NotNull
    LiveData<ConsentResponse> getConsentResponse();
}
