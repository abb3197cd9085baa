package activeloan.di;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Data operations for the active-loan screen. Every result is LiveData, so callers observe it
 * rather than receive a value directly.
 */
public interface ActiveLoanRepository {
    @NotNull
    LiveData<String> fetchByPage(int loanId, int page, @NotNull String type);

    @NotNull
    LiveData<ActiveLoanDetails> getActiveLoanDetails(int loanId);

    @NotNull
    LiveData<LoanApplication> getLoanApplication(int loanId);

    @NotNull
    LiveData<ProfileData> getProfileData();

    @NotNull
    LiveData<ResponseBody> downloadFile(@NotNull String url);

    @NotNull
    LiveData<String> postJson(int loanId, @NotNull JSONObject body);

    @NotNull
    LiveData<String> postString(int loanId, @NotNull String body);

    @NotNull
    LiveData<String> submitForm(int loanId, @NotNull String key, @NotNull String value);

    @NotNull
    LiveData<Boolean> logoutApp();

    /**
     * Every event field, including coordinates and timestamp, is passed as a string. All string
     * arguments are marked non-null.
     */
    @NotNull
    LiveData<String> saveEventAPI(int userId, int loanId, int eventId, @NotNull String eventName, @NotNull String eventType, @NotNull String eventValue, @NotNull String screenName, @NotNull String pageName, @NotNull String deviceId, @NotNull String deviceModel, @NotNull String osVersion, @NotNull String appVersion, @NotNull String latitude, @NotNull String longitude, @NotNull String source, @NotNull String timestamp);
}
