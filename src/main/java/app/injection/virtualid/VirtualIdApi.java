package app.injection.virtualid;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface VirtualIdApi extends LoanProcessRepository {

    /**
     * identityId and vidValue must not be null. The returned LiveData is never null.
     */
    @NotNull
    LiveData<String> getVerificationStatus(int loanId, int applicantId, int uiMapId, @NotNull String identityId, @NotNull String vidValue);


}
