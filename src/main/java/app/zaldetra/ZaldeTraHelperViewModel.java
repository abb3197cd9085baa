/*
 * Loan-process repository contract for the consent and permission steps: fetching the consent to
 * show, submitting consent answers, checking application status, fetching offers and submitting
 * the application. Each result comes back as non-null LiveData to observe, and every call except
 * getConsent yields a raw String payload.
 */
package app.zaldetra;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

public interface ZaldeTraHelperViewModel extends LoanProcessRepository {
    @NotNull
    LiveData<ConsentResponse> getConsent();

    /**
     * May throw JSONException while handling consentJson instead of returning any LiveData.
     */
    @NotNull
    LiveData<String> submitConsents(@NotNull JSONArray consentJson, int loanAppId, int applicantId, int stepId, int consentStepId) throws JSONException;

    @NotNull
    LiveData<String> fetchStatus(int appId);

    @NotNull
    LiveData<String> fetchOffers(int consentInfoId, int consentStatus);

    @NotNull
    LiveData<String> submitApplication(int consentStatus, int appId, int applicantId, int stepId, int consentStepId, int permissionStatus, @NotNull String uniqueId);
}
