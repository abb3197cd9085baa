/*
 * Extends LoanProcessRepository with three LiveData<String> calls. The first takes application,
 * applicant and selected ids, the second takes no arguments, and the third submits an option type
 * with JSON parameters.
 */
package app.inject.kycoption;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface KYCOptionPresenter extends LoanProcessRepository {

    @NotNull
    LiveData<String> fetchOptions(int loanApplicationId, int applicantId, int selectedId);

    @NotNull
    LiveData<String> getKycStatus();

    @NotNull
    LiveData<String> submitSelection(int loanApplicationId, int applicantId, @NotNull String optionType, @NotNull JSONObject params);
}
