/*
 * Declares KYC operations on top of LoanProcessRepository, each keyed by application and applicant
 * ids and answered through LiveData: posting a token with JSON, loading an OkycModel, and reading
 * a status.
 */
package app.brivetra;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.OkycModel;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface KycRepository extends LoanProcessRepository {
    @NotNull
    LiveData<String> postKycData(int appId, int applicantId, @NotNull String okycToken, @NotNull JSONObject okycJsonObject);

    @NotNull
    LiveData<OkycModel> getOkycModel(int appId, int applicantId);

    @NotNull
    LiveData<String> getOkycStatus(int appId, int applicantId, int uiMapId);
}
