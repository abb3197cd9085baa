/*
 * Declares what the e-document success screen and its view model agree on: an empty View marker
 * and a ViewModel that extends LoanProcessRepository. Every ViewModel method returns LiveData, so
 * a caller observes the result instead of receiving it from the call. Methods marked @Override
 * restate members inherited from LoanProcessRepository with explicit @NotNull and @Nullable
 * annotations. Only saveEventAPIForCPVAction and updateStatusToCompleted declare JSONException, so
 * only their callers must catch it or pass it on.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success;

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

/**
 * A final holder class with no members of its own. It only groups the two nested contracts.
 */
public final class EDocumentSuccessContracts {
  /**
   * Empty, so the view side exposes no callbacks through this contract.
   */
  public interface View {
  }

  public interface ViewModel extends LoanProcessRepository {
    /**
     * Takes the same sixteen parameters as saveEventAPI, in the same order, plus a trailing
     * cpvStatus. Unlike saveEventAPI it declares JSONException. Only remarks may be null.
     */
    @NotNull
      LiveData<String> saveEventAPIForCPVAction(int eventTypeId, int numericUserId, int eventId, @Nullable String remarks, @NotNull String eventTriggeredTime, @NotNull String appVersion, @NotNull String deviceMackId, @NotNull String deviceUid, @NotNull String imeiNumber, @NotNull String latitude, @NotNull String longitude, @NotNull String additionalField1, @NotNull String additionalField2, @NotNull String eventDescription, @NotNull String createdBy, @NotNull String updatedBy, @NotNull String cpvStatus) throws JSONException;

    /**
     * extraData is the only argument that may be null. loanId is a plain int, so a missing loan
     * has to be passed as some int value.
     */
    @Override
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String eventName, int loanId, @NotNull String eventLabel, @NotNull String eventAction, @NotNull String eventDescription, @Nullable HashMap<String, Object> extraData);

    @Override
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String eventName, @NotNull String eventTriggeredtime, @NotNull String deviceMackId, @NotNull String event, @NotNull String createdAt);

    @Override
    @NotNull
    LiveData<LoanApplication> requestLoanDetails(@NotNull String apiAlias, int applicationId);

    /**
     * Has the same parameter list as updateStatusToInProgess. uiMapList may be null in both. The
     * application id is a String here, while loanId, stepId and subStepId are ints.
     */
    @NotNull
    LiveData<String> updateStatusToInProgessPostSanction(@NotNull String loanApplicationId, int updateStatusRequestID, int loanId, int stepId, int subStepId, @Nullable List<UiMapItem> uiMapList);

    @NotNull
    LiveData<String> updateStatusToInProgess(@NotNull String loanApplicationId, int updateStatusRequestID, int loanId, int stepId, int subStepId, @Nullable List<UiMapItem> uiMapList);

    @Override
    @NotNull
    LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String apiAlias, int applicationId);

    /**
     * Takes no arguments, so whatever selects the cut-off data is not passed by the caller.
     */
    @NotNull
    LiveData<LmsCutOffItem> getLmsCutOffData();

    /**
     * userId is an int and userMessage must not be null. The LiveData carries a String result.
     */
    @Override
    @NotNull
    LiveData<String> cancelLoanApplication(@NotNull String loanApplicationId, int userId, @NotNull String userMessage);

    @Override
    @NotNull
    LiveData<String> saveEventAPI(int eventTypeId, int numericUserId, int eventId, @Nullable String remarks, @NotNull String eventTriggeredTime, @NotNull String appVersion, @NotNull String deviceMackId, @NotNull String deviceUid, @NotNull String imeiNumber, @NotNull String latitude, @NotNull String longitude, @NotNull String additionalField1, @NotNull String additionalField2, @NotNull String eventDescription, @NotNull String createdBy, @NotNull String updatedBy);

    @Override
    @NotNull
    LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String apiAlias, int applicationId);

    /**
     * The only method whose LiveData carries a Boolean instead of a String or a model.
     */
    @NotNull
    LiveData<Boolean> logoutApp();

    /**
     * The only update-status variant here that declares JSONException. Its parameters match
     * updateStatusToInProgess.
     */
    @NotNull
    LiveData<String> updateStatusToCompleted(@NotNull String loanApplicationId, int updateStatusRequestID, int loanId, int stepId, int subStepId, @Nullable List<UiMapItem> uiMapList) throws JSONException;

    /**
     * tenure and roi are passed as ints, so any fractional rate cannot be expressed through this
     * signature.
     */
    @Override
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanction(@NotNull String loanApplicationId, int updateStatusRequestId, int loanId, int stepId, int subStepId, int tenure, int roi, @Nullable List<UiMapItem> uiMapList);

    /**
     * Extends the post-sanction completion call with downPayment, emi, loanAmount and
     * processingFee. All of them are ints, like tenure and roi.
     */
    @Override
    @NotNull
    LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String loanApplicationId, int updateStatusRequestID, int loanId, int stepId, int subStepId, int tenure, int roi, int downPayment, int emi, int loanAmount, int processingFee, @Nullable List<UiMapItem> uiMapList);
  }
}
