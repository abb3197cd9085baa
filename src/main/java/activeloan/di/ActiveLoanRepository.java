/*
 * Declares the data operations behind ActiveLoanActivity's viewModel: loan details, the loan
 * application, profile data, file download, several posts keyed by appId, logout and event
 * logging. Every method hands back a LiveData, so callers get each result by observing it rather
 * than from a return value.
 */
package activeloan.di;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface ActiveLoanRepository {
    /**
     * txnAmount travels as a string, not a number, alongside the app and applicant ids.
     */
    @NotNull
    LiveData<String> fetchByPage(int appId, int applicantId, @NotNull String txnAmount);

    @NotNull
    LiveData<ActiveLoanDetails> getActiveLoanDetails(int loanId);

    @NotNull
    LiveData<LoanApplication> getLoanApplication(int loanId);

    @NotNull
    LiveData<ProfileData> getProfileData();

    /**
     * The LiveData carries the raw OkHttp ResponseBody, leaving reading and closing the stream to
     * whoever observes it.
     */
    @NotNull
    LiveData<ResponseBody> downloadFile(@NotNull String url);

    @NotNull
    LiveData<String> postJson(int appId, @NotNull JSONObject body);

    @NotNull
    LiveData<String> postString(int appId, @NotNull String invocationPoint);

    @NotNull
    LiveData<String> submitForm(int appId, @NotNull String requestDate, @NotNull String docName);

    @NotNull
    LiveData<Boolean> logoutApp();

    /**
     * Apart from the three ids, every event field, including the event time, is a string. All string
     * arguments are marked non-null.
     */
    @NotNull
    LiveData<String> saveEventAPI(int appId, int loanId, int applicantId, @NotNull String userId, @NotNull String productId, @NotNull String wlhAppId, @NotNull String deviceId, @NotNull String screenName, @NotNull String eventName, @NotNull String eventMessage, @NotNull String imei, @NotNull String appsFlyerId, @NotNull String appsFlyerAdvertisingId, @NotNull String eventTime, @NotNull String appStore, @NotNull String lifeCycleStatus);
}
