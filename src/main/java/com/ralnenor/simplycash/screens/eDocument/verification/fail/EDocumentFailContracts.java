/*
 * Groups the view and view-model contracts for the verification-failure screen. View has no
 * members. ViewModel extends LoanProcessRepository and restates several inherited methods with
 * JetBrains nullness annotations. It also adds status-update, event-logging, cut-off and logout
 * calls. Every ViewModel method returns LiveData, so callers observe the returned LiveData for
 * their results.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class EDocumentFailContracts {

    /**
     * Empty contract; the screen's view needs no callbacks from the view model.
     */
    public interface View {
    }

    public interface ViewModel extends LoanProcessRepository {
        @Override
        @NotNull
        LiveData<String> cancelLoanApplication(@NotNull String token, int loanApplicationId, @NotNull String reason);

        @Override
        @NotNull
        LiveData<LoanApplication> requestLoanDetails(@NotNull String token, int loanApplicationId);

        @Override
        @NotNull
        LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String token, int loanApplicationId);

        @Override
        @NotNull
        LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String token, int loanApplicationId);

        /**
         * properties is the only argument allowed to be null; token, names and source must be
         * non-null.
         */
        @Override
        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String token, int userId, @NotNull String eventName, @NotNull String screenName, @NotNull String source, @Nullable HashMap<String, Object> properties);

        @Override
        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String userId, @NotNull String eventName, @NotNull String screenName, @NotNull String source, @NotNull String timestamp);

        /**
         * Takes three stage/sub-stage/status triples (current, next, previous); uiMapItems may be
         * null.
         */
        @Override
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String token, int loanApplicationId, int stageId, int subStageId, int statusId, int nextStageId, int nextSubStageId, int nextStatusId, int previousStageId, int previousSubStageId, int previousStatusId, @Nullable List<UiMapItem> uiMapItems);

        /**
         * Needs no token or id, unlike the other data calls here.
         */
        @NotNull
        LiveData<LmsCutOffItem> getLmsCutOffData();

        @NotNull
        LiveData<String> updateStatusToInProgess(@NotNull String token, int loanApplicationId, int stageId, int subStageId, int statusId, @Nullable List<UiMapItem> uiMapItems);

        /**
         * Declares JSONException, so callers must catch or propagate it; the in-progress variants
         * above and below do not.
         */
        @NotNull
        LiveData<String> updateStatusToCompleted(@NotNull String token, int loanApplicationId, int stageId, int subStageId, int statusId, @Nullable List<UiMapItem> uiMapItems) throws JSONException;

        @NotNull
        LiveData<String> updateStatusToInProgessPostSanction(@NotNull String token, int loanApplicationId, int stageId, int subStageId, int statusId, @Nullable List<UiMapItem> uiMapItems);

        /**
         * remarks is the only nullable argument; location, IP address and timestamp are all passed
         * as strings.
         */
        @Override
        @NotNull
        LiveData<String> saveEventAPI(int userId, int loanApplicationId, int stageId, @Nullable String remarks, @NotNull String eventName, @NotNull String eventType, @NotNull String screenName, @NotNull String actionName, @NotNull String deviceId, @NotNull String deviceModel, @NotNull String osVersion, @NotNull String appVersion, @NotNull String latitude, @NotNull String longitude, @NotNull String ipAddress, @NotNull String timestamp);

        /**
         * Unlike updateStatusToCompletedPostSanctionNew, takes only next stage and sub-stage, with
         * no next status and no previous triple.
         */
        @Override
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanction(@NotNull String token, int loanApplicationId, int stageId, int subStageId, int statusId, int nextStageId, int nextSubStageId, @Nullable List<UiMapItem> uiMapItems);

        /**
         * Same arguments as saveEventAPI plus a trailing non-null cpvAction, and it declares
         * JSONException.
         */
        @NotNull
        LiveData<String> saveEventAPIForCPVAction(int userId, int loanApplicationId, int stageId, @Nullable String remarks, @NotNull String eventName, @NotNull String eventType, @NotNull String screenName, @NotNull String actionName, @NotNull String deviceId, @NotNull String deviceModel, @NotNull String osVersion, @NotNull String appVersion, @NotNull String latitude, @NotNull String longitude, @NotNull String ipAddress, @NotNull String timestamp, @NotNull String cpvAction) throws JSONException;

        /**
         * Takes no arguments; the outcome is delivered as a Boolean through the returned LiveData.
         */
        @NotNull
        LiveData<Boolean> logoutApp();
    }
}
