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
    @NotNull
    LiveData<LoanApplication> requestLoanDetails(@NotNull String token, int applicationId);

    @NotNull
    LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String token, int applicationId);

    @NotNull
    LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String token, int applicationId);

    @NotNull
    LiveData<String> updateStatusToCompletedPostSanction(@NotNull String token, int applicationId, int stageId, int subStageId, int statusId, int nextStageId, int nextSubStageId, @Nullable List<UiMapItem> uiMapItems);

    /**
     * Adds nextStatusId, journeyId, stepId and nextStepId to the plain variant. The ids are all
     * positional ints, so a swapped argument still compiles.
     */
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String token, int applicationId, int stageId, int subStageId, int statusId, int nextStageId, int nextSubStageId, int nextStatusId, int journeyId, int stepId, int nextStepId, @Nullable List<UiMapItem> uiMapItems);

    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String token, int applicationId, @NotNull String eventName, @NotNull String screenName, @NotNull String source, @Nullable HashMap<String, Object> extras);

    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String token, @NotNull String userId, @NotNull String eventName, @NotNull String screenName, @NotNull String source);

    /**
     * Unlike the token-based methods, this one takes each header value separately, along with the
     * event details as strings.
     */
    @NotNull
    LiveData<String> saveEventAPI(int userId, int applicationId, int eventId, @Nullable String eventValue, @NotNull String appDetails, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String eventName, @NotNull String screenName, @NotNull String source, @NotNull String eventTime, @NotNull String appVersion);

    @NotNull
    LiveData<String> cancelLoanApplication(@NotNull String token, int applicationId, @NotNull String reason);
}
