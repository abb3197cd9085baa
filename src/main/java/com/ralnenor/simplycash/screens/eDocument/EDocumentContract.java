/*
 * Holds the e-document screen's view model contract as a nested interface inside a final class.
 * ViewModel extends LoanProcessRepository and adds calls to load a loan application three ways,
 * read LMS cut-off data, send analytics and event logs, move a loan step to in-progress or
 * completed, cancel the application, log out, and start and record an e-sign document. Every call
 * returns LiveData, so a caller observes the result rather than receiving it directly.
 */
package com.ralnenor.simplycash.screens.eDocument;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class EDocumentContract {
    public EDocumentContract() {
    }

    public interface ViewModel extends LoanProcessRepository {
        @NotNull
        LiveData<LoanApplication> requestLoanDetails(@NotNull String apiAlias, int applicationId);

        @NotNull
        LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String apiAlias, int applicationId);

        @NotNull
        LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String apiAlias, int applicationId);

        @NotNull
        LiveData<LmsCutOffItem> getLmsCutOffData();

        /**
         * Only eventData may be null here; the five strings are required.
         */
        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String action, int customerId, @NotNull String appType, @NotNull String androidVersion, @NotNull String providerName, @Nullable HashMap<String, Object> eventData);

        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String customerId, @NotNull String screenName, @NotNull String eventType, @NotNull String eventCategory, @NotNull String eventAction);

        /**
         * The three int ids come first; of the thirteen strings after them, only responseBody may
         * be null.
         */
        @NotNull
        LiveData<String> saveEventAPI(int customerId, int loanId, int eventId, @Nullable String responseBody, @NotNull String platform, @NotNull String appVersion, @NotNull String deviceId, @NotNull String language, @NotNull String screen, @NotNull String versionName, @NotNull String versionCode, @NotNull String requestParams, @NotNull String responseParams, @NotNull String status, @NotNull String apiUrl, @NotNull String creationTimeDate);

        /**
         * Takes the same parameters as saveEventAPI plus a trailing requestString, and it declares
         * JSONException, so callers must catch or rethrow it.
         */
        @NotNull
        LiveData<String> saveEventAPIForCPVAction(int customerId, int loanId, int eventId, @Nullable String responseBody, @NotNull String platform, @NotNull String appVersion, @NotNull String deviceId, @NotNull String language, @NotNull String screen, @NotNull String versionName, @NotNull String versionCode, @NotNull String requestParams, @NotNull String responseParams, @NotNull String status, @NotNull String apiUrl, @NotNull String creationTimeDate, @NotNull String requestString) throws JSONException;

        /**
         * Also declares JSONException; eventMap may be null.
         */
        @NotNull
        LiveData<String> updateStatusToCompleted(@NotNull String loanProcess, int customerId, int loanId, int stepId, int statusCode, @Nullable List<UiMapItem> eventMap) throws JSONException;

        @NotNull
        LiveData<String> cancelLoanApplication(@NotNull String type, int loanId, @NotNull String loanProcess);

        /**
         * Works like updateStatusToCompleted with two more status ints for action and sub-action,
         * but declares no JSONException.
         */
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanction(@NotNull String data, int customerId, int loanId, int stepId, int statusCode, int getLoanActionStatus, int getLoanSubActionStatus, @Nullable List<UiMapItem> eventMap);

        /**
         * After the String amount come ten int parameters in a row, including a second amount as
         * amount1, so two swapped arguments would still compile.
         */
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String amount, int tenureDays, int loanId, int productId, int amount1, int stepId, int statusCode, int subStatusCode, int eventId, int requestId, int maxLoanRequestAmount, @Nullable List<UiMapItem> eventData);

        /**
         * Unlike the completed variants, this takes no statusCode; the last int is the loan action
         * status.
         */
        @NotNull
        LiveData<String> updateStatusToInProgess(@NotNull String data, int customerId, int loanId, int stepId, int getLoanActionStatus, @Nullable List<UiMapItem> eventMap);

        @NotNull
        LiveData<String> updateStatusToInProgessPostSanction(@NotNull String cpvListRequest, int customerId, int loanId, int stepId, int userId, @Nullable List<UiMapItem> eventData);

        @NotNull
        LiveData<Boolean> logoutApp();

        /**
         * initEsign and updateEDocument take the same appId and applicantId pair.
         */
        @NotNull
        LiveData<InitESignResponse> initEsign(int appId, int applicantId);

        /**
         * The last argument is a String message, not the UiMapItem list (eventData) that the
         * status-update methods take.
         */
        @NotNull
        LiveData<VerificationResponse> updateEDocument(int appId, int applicantId, @NotNull String digiDocId, @NotNull String status, @NotNull String message);
    }
}
