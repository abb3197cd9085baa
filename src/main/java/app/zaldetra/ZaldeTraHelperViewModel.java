package app.zaldetra;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Results arrive later through LiveData that is declared non-null.
 */
public interface ZaldeTraHelperViewModel extends LoanProcessRepository {
    @NotNull
    LiveData<ConsentResponse> getConsent();

    /**
     * May throw JSONException while handling body instead of returning any LiveData.
     */
    @NotNull
    LiveData<String> submitConsents(@NotNull JSONArray body, int appId, int userId, int applicantId, int loanApplicationId) throws JSONException;

    @NotNull
    LiveData<String> fetchStatus(int userId);

    @NotNull
    LiveData<String> fetchOffers(int api, int userId);

    @NotNull
    LiveData<String> submitApplication(int appId, int userId, int applicantId, int loanApplicationId, int offerId, int pos, @NotNull String processId);
}
