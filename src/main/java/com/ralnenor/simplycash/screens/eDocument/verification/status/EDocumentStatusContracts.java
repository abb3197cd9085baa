/*
 * Defines the contract between the e-document status screen and its view model. View is an empty
 * marker, and ViewModel extends LoanProcessRepository. Every ViewModel method returns LiveData, so
 * results reach observers asynchronously rather than as direct return values. Methods marked
 * @Override are declared by LoanProcessRepository and are repeated here with @NotNull and
 * @Nullable annotations. Status updates take the loan id as a String, plus int stage, substage,
 * tracking and progress codes and an optional UiMapItem list.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status;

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

public final class EDocumentStatusContracts {
  /**
   * Has no methods, so the view model cannot call back into the screen through this contract.
   */
  public static interface View {
  }

  public static interface ViewModel extends LoanProcessRepository {
    @NotNull
    LiveData<LmsCutOffItem> getLmsCutOffData();

    @NotNull
    LiveData<Boolean> logoutApp();

    /**
     * This and saveEventAPIForCPVAction are the only methods declaring JSONException, so callers
     * must handle it. mapItems may be null.
     */
    @NotNull
    LiveData<String> updateStatusToCompleted(@NotNull String loanId, int nextStage,
        int nextSubstage, int trackStatus, int progressStatus, @Nullable List<UiMapItem> mapItems) throws JSONException;

    @Override
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanction(@NotNull String loanId,
        int nextStage, int nextSubstage, int trackStatus, int progressStatus, int screenId,
        int screenSubId, @Nullable List<UiMapItem> mapItems);

    /**
     * Compared with updateStatusToCompletedPostSanction, this adds screenGroup, screenVisibility,
     * trackInProgess and statusProgression after screenSubId. Every one of these parameters is a
     * plain int, so swapped arguments still compile and must be checked by position.
     */
    @Override
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String loanId,
        int nextStage, int nextSubstage, int trackStatus, int progressStatus, int screenId,
        int screenSubId, int screenGroup, int screenVisibility, int trackInProgess,
        int statusProgression, @Nullable List<UiMapItem> mapItems);

    @NotNull
    LiveData<String> updateStatusToInProgess(@NotNull String loanId, int nextStage,
        int nextSubstage, int trackStatus, int progressStatus, @Nullable List<UiMapItem> mapItems);

    /**
     * Takes the same parameters as updateStatusToInProgess, without the screen ids used by the
     * post-sanction completion calls.
     */
    @NotNull
    LiveData<String> updateStatusToInProgessPostSanction(@NotNull String loanId,
        int nextStage, int nextSubstage, int trackStatus, int progressStatus, @Nullable List<UiMapItem> mapItems);

    @Override
    @NotNull
    LiveData<String> saveEventAPI(int screenId, int eventType, int statusId,
        @Nullable String remark, @NotNull String lat, @NotNull String lng, @NotNull String deviceImage,
        @NotNull String dateTime, @NotNull String address, @NotNull String eventSource,
        @NotNull String eventSourceType, @NotNull String eventInfo1, @NotNull String eventInfo2,
        @NotNull String eventInfo3, @NotNull String eventInfo4, @NotNull String eventInfo5);

    /**
     * Same shape as saveEventAPI, with a nullable cpvFormData in the remark slot and a required
     * faceMatchImage at the end. It can also throw JSONException.
     */
    @NotNull
    LiveData<String> saveEventAPIForCPVAction(int screenId, int eventType, int statusId,
        @Nullable String cpvFormData, @NotNull String lat, @NotNull String lng, @NotNull String deviceImage,
        @NotNull String dateTime, @NotNull String address, @NotNull String eventSource,
        @NotNull String eventSourceType, @NotNull String eventInfo1, @NotNull String eventInfo2,
        @NotNull String eventInfo3, @NotNull String eventInfo4, @NotNull String eventInfo5,
        @NotNull String faceMatchImage) throws JSONException;

    /**
     * Takes a numeric application id, while the status update methods take the loan id as a
     * String.
     */
    @NotNull
    LiveData<VerificationResponse> getEDocumentVerificationStatus(int appId);

    /**
     * stage is a String here, whereas the update methods pass stages as int.
     */
    @Override
    @NotNull
    LiveData<String> cancelLoanApplication(@NotNull String loanId, int eventType,
        @NotNull String stage);

    @Override
    @NotNull
    LiveData<LoanApplication> requestLoanDetails(@NotNull String apiAlias, int applicationId);

    @Override
    @NotNull
    LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String apiAlias, int applicationId);

    @Override
    @NotNull
    LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String apiAlias, int applicationId);

    /**
     * data may be null. label is an int here but a String in sendAnalyticsDataByUserId, so the two
     * calls are not interchangeable.
     */
    @Override
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String category, int label, @NotNull String action,
        @NotNull String remarks, @NotNull String value, @Nullable HashMap<String, Object> data);

    @Override
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String userId,
        @NotNull String category, @NotNull String action, @NotNull String label, @NotNull String value);
  }
}
