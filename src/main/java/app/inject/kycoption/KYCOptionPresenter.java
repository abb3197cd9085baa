package app.inject.kycoption;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * All three calls return a non-null LiveData carrying a String. This type also offers
 * LoanProcessRepository's members.
 */
public interface KYCOptionPresenter extends LoanProcessRepository {

    @NotNull
    LiveData<String> fetchOptions(int loanId, int stepId, int stepNumber);

    @NotNull
    LiveData<String> getKycStatus();

    @NotNull
    LiveData<String> submitSelection(int loanAppId, int stepId, @NotNull String optionType, @NotNull JSONObject params);
}
