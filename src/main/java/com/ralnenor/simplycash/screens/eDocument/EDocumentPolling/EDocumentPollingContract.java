/*
 * Holds the polling screen's contract: a ViewModel that extends LoanProcessRepository and an empty
 * View interface. The ViewModel shares the e-document screen's calls for loan details, cut-off
 * data, analytics, event logs, status updates, logout and cancel. It adds a polling request for
 * the e-document verification result and a getter for the polling interval. It has no calls to
 * start e-sign or update the document.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class EDocumentPollingContract {
    public EDocumentPollingContract() {
    }

    /**
     * Every method except getPollingInterval returns LiveData, and callers observe those for
     * results.
     */
    public interface ViewModel extends LoanProcessRepository {
        @NotNull
        LiveData<LoanApplication> requestLoanDetails(@NotNull String apiAlias, int applicationId);

        @NotNull
        LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String apiAlias, int applicationId);

        @NotNull
        LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String apiAlias, int applicationId);

        /**
         * Returns the same VerificationResponse type that updateEDocument returns on the
         * non-polling screen, keyed by appId and applicantId.
         */
        @NotNull
        LiveData<VerificationResponse> eDocumentPolling(int appId, int applicantId);

        /**
         * Returns the interval directly as a String, not LiveData, so it is read synchronously and
         * any numeric use requires the caller to parse it.
         */
        @NotNull
        String getPollingInterval();

        @NotNull
        LiveData<LmsCutOffItem> getLmsCutOffData();

        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String action, int customerId, @NotNull String appType, @NotNull String androidVersion, @NotNull String providerName, @Nullable HashMap<String, Object> eventData);

        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String customerId, @NotNull String screenName, @NotNull String eventType, @NotNull String eventCategory, @NotNull String eventAction);

        /**
         * Among the strings of this event record, only responseBody may be null.
         */
        @NotNull
        LiveData<String> saveEventAPI(int customerId, int loanId, int eventId, @Nullable String responseBody, @NotNull String platform, @NotNull String appVersion, @NotNull String deviceId, @NotNull String language, @NotNull String screen, @NotNull String versionName, @NotNull String versionCode, @NotNull String requestParams, @NotNull String responseParams, @NotNull String status, @NotNull String apiUrl, @NotNull String creationTimeDate);

        @NotNull
        LiveData<String> saveEventAPIForCPVAction(int customerId, int loanId, int eventId, @Nullable String responseBody, @NotNull String platform, @NotNull String appVersion, @NotNull String deviceId, @NotNull String language, @NotNull String screen, @NotNull String versionName, @NotNull String versionCode, @NotNull String requestParams, @NotNull String responseParams, @NotNull String status, @NotNull String apiUrl, @NotNull String creationTimeDate, @NotNull String requestString) throws JSONException;

        /**
         * Declares JSONException, as saveEventAPIForCPVAction does; the other status calls do not.
         */
        @NotNull
        LiveData<String> updateStatusToCompleted(@NotNull String loanProcess, int customerId, int loanId, int stepId, int statusCode, @Nullable List<UiMapItem> eventMap) throws JSONException;

        @NotNull
        LiveData<String> updateStatusToCompletedPostSanction(@NotNull String data, int customerId, int loanId, int stepId, int statusCode, int getLoanActionStatus, int getLoanSubActionStatus, @Nullable List<UiMapItem> eventMap);

        /**
         * Ten int parameters follow the String amount, so swapped arguments of the same type are
         * not caught at compile time.
         */
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String amount, int tenureDays, int loanId, int productId, int amount1, int stepId, int statusCode, int subStatusCode, int eventId, int requestId, int maxLoanRequestAmount, @Nullable List<UiMapItem> eventData);

        @NotNull
        LiveData<String> updateStatusToInProgess(@NotNull String data, int customerId, int loanId, int stepId, int getLoanActionStatus, @Nullable List<UiMapItem> eventMap);

        /**
         * The fifth int here is userId, where updateStatusToInProgess takes a loan action status.
         */
        @NotNull
        LiveData<String> updateStatusToInProgessPostSanction(@NotNull String cpvListRequest, int customerId, int loanId, int stepId, int userId, @Nullable List<UiMapItem> eventData);

        @NotNull
        LiveData<Boolean> logoutApp();

        @NotNull
        LiveData<String> cancelLoanApplication(@NotNull String type, int loanId, @NotNull String loanProcess);
    }

    /**
     * Empty, so the screen requires nothing of its view through this contract.
     */
    public interface View {
    }
}
