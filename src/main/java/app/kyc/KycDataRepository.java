package app.kyc;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.OkycModel;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface KycDataRepository extends LoanProcessRepository {

    @NotNull LiveData<String> getKycInstruction(int appId, int applicantId);

    @NotNull LiveData<OkycModel> getOkycModel(int appId, int applicantId);

    /**
     * Needs the current and next uiMap step ids as well as both ids.
     */
    @NotNull LiveData<String> getOkycStatus(int appId, int applicantId, int currentStep, int nextStep);

    /**
     * Upload and update share one signature: both ids, a non-null string (the OKYC token or the
     * request-label alias) and a JSON object.
     */
    @NotNull LiveData<String> uploadOkycData(int appId, int applicantId, @NotNull String okycToken, @NotNull JSONObject okycJsonObject);

    @NotNull LiveData<String> updateOkycData(int appId, int applicantId, @NotNull String alias, @NotNull JSONObject jsonObject);
}
