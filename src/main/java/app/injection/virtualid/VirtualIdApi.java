package app.injection.virtualid;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface VirtualIdApi extends LoanProcessRepository {

    /**
     * token and customerServiceId must not be null. The returned LiveData is never null.
     */
    @NotNull
    LiveData<String> getVerificationStatus(int appRefId, int applicantId, int itemId, @NotNull String token, @NotNull String customerServiceId);


}
