/*
 * Contract for the address-fields screen: an empty View marker and a ViewModel interface in which
 * every method returns a LiveData the screen observes for its result. ViewModel extends
 * LoanProcessRepository and restates several of its methods with @NotNull returns. It adds profile
 * lookup, address updates for both the profile and a loan application, status updates, logout, a
 * cut-off query and event logging. Several of these declare JSONException, so callers must catch
 * or rethrow it.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class AddressFieldsContract {
    /**
     * Declares no methods, so any type can implement it without extra work.
     */
    public interface View {
    }

    public interface ViewModel extends LoanProcessRepository {
        @Override
        @NotNull
        LiveData<String> cancelLoanApplication(@NotNull String customerId, int loanApplicationId,
                                               @NotNull String reason);

        @Override
        @NotNull
        LiveData<LoanApplication> requestLoanDetails(@NotNull String apiAlias, int applicationId);

        @Override
        @NotNull
        LiveData<LoanApplication> requestLoanDetailsForFaceVerification(@NotNull String apiAlias,
                                                                         int applicationId);

        @Override
        @NotNull
        LiveData<LoanApplication> requestLoanDetailsNew(@NotNull String apiAlias, int applicationId);

        /**
         * Sixteen positional parameters, three ints then thirteen unannotated Strings; same-typed
         * arguments can be swapped without a compile error, so keep call sites in declared order.
         */
        @Override
        @NotNull
        LiveData<String> saveEventAPI(int screenId, int eventType, int stepId, String status, String message,
                                      String tokenId, String userId, String deviceId, String version, String ip,
                                      String datetime, String deviceType, String os, String networkId, String location, String actionName);

        /**
         * Unlike the ByUserId variant, none of its Strings are annotated, and extra fields travel
         * in a HashMap of Object values.
         */
        @Override
        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsData(String eventName, int eventLevel, String screenName, String sourceCode, String sourceName, HashMap<String, Object> hashMap);

        @Override
        @NotNull
        LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String eventName, @NotNull String userId,
                                                                 @NotNull String screenName, @NotNull String sourceCode,
                                                                 @NotNull String sourceName);

        @NotNull
        LiveData<ProfileData> getProfileDetails(@Nullable String application_id, @Nullable String mobile);

        /**
         * Declares JSONException and allows a null customerId; the address array itself must be
         * non-null.
         */
        @NotNull
        LiveData<String> updateAddressDataInProfile(@Nullable String customerId,
                                                    @NotNull JSONArray addressArray) throws JSONException;

        /**
         * Ids are ints here, but the profile update above takes a nullable String customerId, so
         * callers must convert between the two. addressId is a boxed Integer and may be
         * null.
         */
        @NotNull
        LiveData<String> updateAddressDetailsDataInLoanApp(int appId, int applicantId,
                                                           @NotNull JSONArray addressArray, @Nullable Integer addressId) throws JSONException;

        /**
         * Same parameters as updateStatusToInProgess, but this one declares JSONException;
         * uiMapItems may be null.
         */
        @NotNull
        LiveData<String> updateStatusToCompleted(@NotNull String customerId,
                                                   int loanApplicationId,
                                                   int statusId,
                                                   int subStatusId,
                                                   int stepId,
                                                   @Nullable
                                                           List<UiMapItem> uiMapItems) throws JSONException;

        /**
         * Carries current status, sub-status and step plus next status and sub-status, with no
         * next step and no final ids.
         */
        @Override
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanction(@NotNull String customerId,
                                                             int loanApplicationId,
                                                             int statusId,
                                                             int subStatusId,
                                                             int stepId,
                                                             int nextStatusId,
                                                             int nextSubStatusId,
                                                             @Nullable
                                                                     List<UiMapItem> uiMapItems);

        /**
         * After customerId come ten ints in a row: loanApplicationId, then status, sub-status and
         * step for current, next and final stages. Since all ten share a type, only position keeps
         * them apart; uiMapItems may be null.
         */
        @Override
        @NotNull
        LiveData<String> updateStatusToCompletedPostSanctionNew(@NotNull String customerId,
                                                                int loanApplicationId,
                                                                int statusId,
                                                                int subStatusId,
                                                                int stepId,
                                                                int nextStatusId,
                                                                int nextSubStatusId,
                                                                int nextStepId,
                                                                int finalStatusId,
                                                                int finalSubStatusId,
                                                                int finalStepId,
                                                                @Nullable
                                                                        List<UiMapItem> uiMapItems);

        @NotNull
        LiveData<String> updateStatusToInProgess(@NotNull String customerId,
                                                   int loanApplicationId,
                                                   int statusId,
                                                   int subStatusId,
                                                   int stepId,
                                                   @Nullable
                                                           List<UiMapItem> uiMapItems);

        /**
         * Same parameters as updateStatusToInProgess; unlike the post-sanction completion calls,
         * it takes no next or final ids.
         */
        @NotNull
        LiveData<String> updateStatusToInProgessPostSanction(@NotNull String customerId,
                                                             int loanApplicationId,
                                                             int statusId,
                                                             int subStatusId,
                                                             int stepId,
                                                             @Nullable
                                                                     List<UiMapItem> uiMapItems);

        @NotNull
        LiveData<Boolean> logoutApp();


        @NotNull
        LiveData<LmsCutOffItem> getLmsCutOffData();

        /**
         * Same sixteen parameters as saveEventAPI followed by cpvActionConfig, and it declares
         * JSONException, which saveEventAPI does not.
         */
        @NotNull
        LiveData<String> saveEventAPIForCPVAction(int screenId, int eventType, int stepId, String status, String message,
                                      String tokenId, String userId, String deviceId, String version, String ip,
                                      String datetime, String deviceType, String os, String networkId, String location, String actionName,
                                      String cpvActionConfig) throws JSONException;
    }
}
