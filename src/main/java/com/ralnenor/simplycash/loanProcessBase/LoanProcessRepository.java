/*
 * Declares the data operations behind the loan-process flow: fetching an application's details,
 * advancing its status after sanction, recording analytics and events, and cancelling an
 * application. All results come back as LiveData: detail lookups yield a LoanApplication, status,
 * event and cancel calls yield a plain String, and the analytics calls wrap theirs in a
 * DataResponse.
 */
package com.ralnenor.simplycash.loanProcessBase;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoanProcessRepository {
    /**
     * The three detail lookups share one signature, so a caller can switch between them without
     * changing its arguments.
     */
    @NotNull
    LiveData<LoanApplication> requestLoanDetails(@NotNull String apiAlias, int applicationId);

    @NotNull
    LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String apiAlias, int applicationId);

    @NotNull
    LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String apiAlias, int applicationId);

    /**
     * Identifies the move by applicant, extra and in-progress ids plus completed and in-progress
     * sequence numbers; uiMapItems may be null.
     */
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanction(@NotNull String apiAlias, int applicationId, int applicantId, int extraId, int inprogressId, int completedSeqNo, int inprogressSeqNo, @Nullable List<UiMapItem> uiMapItems);

    /**
     * Addresses the move by the current and next stage, sub-stage, status and step ids plus a
     * journey id, instead of the sequence numbers used by updateStatusToCompletedPostSanction.
     */
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String apiAlias, int applicationId, int stageId, int subStageId, int statusId, int nextStageId, int nextSubStageId, int nextStatusId, int journeyId, int stepId, int nextStepId, @Nullable List<UiMapItem> uiMapItems);

    /**
     * extras may be null, so callers with no extra event fields can pass nothing.
     */
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String apiAlias, int applicationId, @NotNull String eventName, @NotNull String screenName, @NotNull String source, @Nullable HashMap<String, Object> extras);

    /**
     * Keyed by userId instead of applicationId, and takes no extras map.
     */
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String apiAlias, @NotNull String userId, @NotNull String eventName, @NotNull String screenName, @NotNull String source);

    /**
     * Unlike the apiAlias-based methods, this one takes no header values, only the event's fields,
     * most of them as strings.
     */
    @NotNull
    LiveData<String> saveEventAPI(int appId, int appVersionId, int applicantId, @Nullable String userId, @NotNull String productId, @NotNull String wlhAppId, @NotNull String deviceId, @NotNull String screenName, @NotNull String eventName, @NotNull String eventMessage, @NotNull String imei, @NotNull String appsFlyerId, @NotNull String appsFlyerAdvertisingId, @NotNull String eventTime, @NotNull String appStore, @NotNull String lifeCycleStatus);

    /**
     * Takes free-text comments along with the application id; the String result is delivered
     * through LiveData like the other status calls.
     */
    @NotNull
    LiveData<String> cancelLoanApplication(@NotNull String apiAlias, int applicationId, @NotNull String comments);
}
