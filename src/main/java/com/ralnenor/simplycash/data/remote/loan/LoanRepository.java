/*
 * Declares the loan operations the app can request, from cut-off data, configurations and pincode
 * checks through application creation, verification steps, offers, e-sign and document uploads.
 * Every method returns a non-null LiveData wrapping a DataResponse, so the caller observes for the
 * result instead of receiving it from the call. Nearly every method starts with the same seven
 * Strings (versionHeader, alias, geoTagHeader, authorization, deviceId, wlhAppId, platform), then
 * takes ids, strings, a JSONObject body or a file list. The interface holds no state, and its
 * signatures impose no order on the calls.
 */
package com.ralnenor.simplycash.data.remote.loan;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.OkycModel;
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse;
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin;
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails;
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse;
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem;
import com.ralnenor.simplycash.data.remote.loan.model.LoanAppListResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations;
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData;
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface LoanRepository {

    /**
     * Takes only the shared header Strings, with no loan or product id, so the result cannot
     * depend on any one application. getAppConsent and getMasterServiceableStateCities have the
     * same parameter list.
     */
    @NotNull
    LiveData<DataResponse<LmsCutOffItem>> getLmsCutOffData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform);

    /**
     * productId is a String here, while loan application ids elsewhere in this interface are int.
     * A caller holding a numeric product id must convert it, for example String.valueOf(7) gives
     * "7".
     */
    @NotNull
    LiveData<DataResponse<LoanConfigurations>> getLoanConfigurationsWithoutLogin(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String productId);

    /**
     * loanAppId and productKey are adjacent ints placed before the JSONObject, so passing them in
     * the wrong order still compiles and goes unnoticed until the result is wrong.
     */
    @NotNull
    LiveData<DataResponse<ResponsePreCheckPin>> getPrecheckPincode(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int productKey, @NotNull JSONObject json);

    /**
     * Same as getPrecheckPincode without the loanAppId and productKey arguments.
     */
    @NotNull
    LiveData<DataResponse<ResponsePreCheckPin>> getPrecheckPincodeWithoutApp(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull JSONObject json);

    /**
     * Has the same signature as getLoanConfigurationsWithoutLogin, so only the method name tells
     * them apart. Both still require a non-null authorization.
     */
    @NotNull
    LiveData<DataResponse<LoanConfigurations>> getLoanConfigurationsWithLogin(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String productId);

    /**
     * One of four lookups that return LoanApplication for a loanAppId. This one takes no extra
     * flag or responseType, so it is the variant to use when neither is needed.
     */
    @NotNull
    LiveData<DataResponse<LoanApplication>> getLoanApplicationById(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * Two booleans come before loanAppId, with dashboardRequest first and isPollingRequest second.
     * Because both are boolean, passing them in reverse order still compiles.
     */
    @NotNull
    LiveData<DataResponse<LoanApplication>> getLoanApplicationByIdForFaceverification(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, boolean dashboardRequest, boolean isPollingRequest, int loanAppId);

    /**
     * Takes responseType before loanAppId, unlike getLoanApplicationById.
     */
    @NotNull
    LiveData<DataResponse<LoanApplication>> getLoanApplicationByIdNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String responseType, int loanAppId);

    /**
     * Returns ConfirmLoanDetails, not LoanApplication, for the same loanAppId input.
     * getObnoVoDetails has an identical signature and return type, so only the method name decides
     * which one runs.
     */
    @NotNull
    LiveData<DataResponse<ConfirmLoanDetails>> getLoanApplicationByIdForConfirm(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * Its parameters and result type match getLoanApplicationByIdForConfirm exactly. A caller that
     * picks the wrong one of the two gets no compile error.
     */
    @NotNull
    LiveData<DataResponse<ConfirmLoanDetails>> getObnoVoDetails(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * statusFilters is a list; offset is a single String for the whole request.
     */
    @NotNull
    LiveData<DataResponse<LoanAppListResponse>> getLoanApplications(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int limit, @NotNull String offset, @NotNull List<String> statusFilters);

    /**
     * JSONException is checked, so a caller must catch it or declare it even though no JSONObject
     * is passed in. getBankAccountVerificationStatus and getValbemexVerificationStatus take the
     * same arguments and return the same type without that requirement.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getAadharVerified(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId) throws JSONException;

    /**
     * loanAppId and allowedKey are both int and adjacent. Swapping them compiles without
     * complaint.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getPanVerified(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey, @NotNull String panNumber) throws JSONException;

    /**
     * Same inputs and VerificationResponse result as the other per-application status lookups. It
     * declares no checked exception, so callers need no try block.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getBankAccountVerificationStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * Declares JSONException like getAadharVerified and getBankSubmitStatus, so code that calls it
     * needs a catch or throws clause.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getDocumentVerificationStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId) throws JSONException;

    /**
     * Takes only loanAppId after the headers. getValbemexStatusNewAPI has the same parameters but
     * returns a raw String, so the two cannot be swapped without changing how the result is read.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getValbemexVerificationStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * The only method that yields an OkycModel. loanAppId comes first and allowedKey second, both
     * int, so a swapped call still compiles.
     */
    @NotNull
    LiveData<DataResponse<OkycModel>> okycGenerateDetails(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Declares JSONException, whereas getBankSubmitStatusNew does not. Moving a caller to the
     * newer variant lets its catch for this exception be dropped.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getBankSubmitStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId) throws JSONException;

    /**
     * Result is a plain String, so the caller must parse it. loanAppId comes before applicantId,
     * both int, in the same order as the other applicant-scoped calls.
     */
    @NotNull
    LiveData<DataResponse<String>> getInsuranceDetails(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId);

    /**
     * Needs no application id and returns a typed ConsentResponse. It can therefore be called
     * before any loan application exists.
     */
    @NotNull
    LiveData<DataResponse<ConsentResponse>> getAppConsent(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform);

    /**
     * Adds subType after loanAppId, compared with getBankSubmitStatus, and does not declare
     * JSONException.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getBankSubmitStatusNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull String subType);

    /**
     * Its parameter list and VerificationResponse result are identical to getBankSubmitStatusNew.
     * Java cannot overload on name alone, so each must keep its own method name.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getPelsaNoStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull String subType);

    /**
     * Same inputs as valbemexManualDecisionPoll, but it returns a String instead of a
     * VerificationResponse. Code that handles one result cannot be reused for the other without
     * parsing.
     */
    @NotNull
    LiveData<DataResponse<String>> getValbemexInititated(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * loanAppId comes before allowedKey, the same order used by eSignAllowed, eDocumentAllowed,
     * allowedValbemex and obnoVoAllowed. Both are int, so a swap compiles.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> valbemexManualDecisionPoll(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Returns the raw String form where getValbemexVerificationStatus, with the same arguments,
     * returns a VerificationResponse.
     */
    @NotNull
    LiveData<DataResponse<String>> getValbemexStatusNewAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * Takes no loanAppId; json is the whole payload.
     */
    @NotNull
    LiveData<DataResponse<String>> addBankToMaster(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull JSONObject json);

    /**
     * Shares its signature with fetchAddharVerificationLink and generateTorvoLinUrlLink: loanAppId
     * then applicantId, both int, with a String result.
     */
    @NotNull
    LiveData<DataResponse<String>> getEAadhaarFromTorvoLinAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId);

    /**
     * Takes no limit or offset, unlike getLoanApplications. Whatever the String result holds comes
     * back in a single response for the given loanAppId.
     */
    @NotNull
    LiveData<DataResponse<String>> getPaymentHistoryListAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * The last parameter, comments, is passed after loanAppId.
     */
    @NotNull
    LiveData<DataResponse<String>> cancelLoanApplication(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull String comments);

    /**
     * channel is a String and comes before the JSONObject body.
     * verifyOTPForESign uses the same order.
     */
    @NotNull
    LiveData<DataResponse<String>> generateOTPForESign(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String channel, @NotNull JSONObject json);

    /**
     * methodId follows loanAppId, both int, just before the JSONObject.
     * getBankStatmentVerificationUrl and uploadBankStatementPdf also take methodId in the same
     * position.
     */
    @NotNull
    LiveData<DataResponse<String>> verifyBankAccountNumber(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int methodId, @NotNull JSONObject json);

    /**
     * Its parameter list is identical to generateOTPForESign, so the two can only be told apart by
     * name. Neither takes a loanAppId, so anything identifying the application has to travel in
     * the channel or json arguments.
     */
    @NotNull
    LiveData<DataResponse<String>> verifyOTPForESign(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String channel, @NotNull JSONObject json);

    /**
     * Takes only loanAppId and returns a VerificationResponse. It has no allowedKey, unlike the
     * eSignAllowed family that follows.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getPollVerificationStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * eSignAllowed, eDocumentAllowed, allowedValbemex and obnoVoAllowed share one signature and
     * result type, so each caller must pick the right name, because the compiler cannot catch a
     * wrong choice.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> eSignAllowed(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Same shape as eSignAllowed. The allowedKey value passed is an int with no range stated here,
     * so the caller supplies whatever value the step expects.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> eDocumentAllowed(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Parameter order is loanAppId then allowedKey, the same as its three sibling allowed checks.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> allowedValbemex(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * The last of the four allowed checks that return VerificationResponse. getOKYCListAllowed,
     * which follows, takes the same arguments but returns a String.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> obnoVoAllowed(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Unlike the four allowed checks above it, this one returns a String, so its result is read as
     * raw text rather than a VerificationResponse.
     */
    @NotNull
    LiveData<DataResponse<String>> getOKYCListAllowed(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Returns a list of OfferListData, while getOffersList returns one OffersResponse for the same
     * loanAppId. The list type lets a caller check isEmpty() when no offers come back.
     */
    @NotNull
    LiveData<DataResponse<List<OfferListData>>> getOfferListData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * Same arguments as getOfferListData but a different result shape, so the two are not drop-in
     * replacements.
     */
    @NotNull
    LiveData<DataResponse<OffersResponse>> getOffersList(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * submitLoanApplication and submitLoanApplicationPostSanction take identical arguments, so the
     * name alone chooses the stage. The json body is built by the caller; org.json put calls can
     * throw JSONException while it is assembled.
     */
    @NotNull
    LiveData<DataResponse<String>> submitLoanApplication(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    /**
     * Same parameter list and String result as submitLoanApplication.
     */
    @NotNull
    LiveData<DataResponse<String>> submitLoanApplicationPostSanction(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    /**
     * bankId, accountCategory and serviceProvider are three adjacent Strings that follow two ints,
     * so argument order is not checked by the compiler.
     */
    @NotNull
    LiveData<DataResponse<String>> getBankStatmentVerificationUrl(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int methodId, @NotNull String bankId, @NotNull String accountCategory, @NotNull String serviceProvider);

    /**
     * documentId is a String placed after the int loanAppId and before the JSONObject.
     * getGarreMexESignDocument takes the same leading values without the body.
     */
    @NotNull
    LiveData<DataResponse<String>> verifyGarreMexESignDocument(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull String documentId, @NotNull JSONObject json);

    /**
     * Same arguments as verifyGarreMexESignDocument minus the JSONObject, so both methods can
     * share one documentId value.
     */
    @NotNull
    LiveData<DataResponse<String>> getGarreMexESignDocument(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull String documentId);

    /**
     * Takes only the header Strings and returns an unparsed String, so the caller must turn it
     * into a list of states or cities.
     */
    @NotNull
    LiveData<DataResponse<String>> getMasterServiceableStateCities(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform);

    /**
     * type and isInsuranceRejected are adjacent Strings, so a swap still compiles.
     */
    @NotNull
    LiveData<DataResponse<InitESignResponse>> getEsignInititated(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey, @NotNull String type, @NotNull String isInsuranceRejected);

    /**
     * Differs from updateEDocumentData by taking orderId and paymentId where that takes digiDocId.
     * orderId, paymentId and status are adjacent Strings, so their order must be kept by hand.
     */
    @NotNull
    LiveData<DataResponse<String>> updateValbemexData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey, @NotNull String orderId, @NotNull String paymentId, @NotNull String status, @NotNull JSONObject json);

    /**
     * digiDocId and status are adjacent Strings after the two ints, so their order is not checked
     * by the compiler.
     */
    @NotNull
    LiveData<DataResponse<String>> updateEDocumentData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey, @NotNull String digiDocId, @NotNull String status, @NotNull JSONObject json);

    /**
     * offerId is an int placed after loanAppId, so the two ids can be swapped without a compile
     * error. updateLoanOfferSelectedNew takes the same values plus a JSONObject.
     */
    @NotNull
    LiveData<DataResponse<String>> updateLoanOfferSelected(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int offerId);

    /**
     * Adds a JSONObject after offerId, compared with updateLoanOfferSelected. Both return a
     * String.
     */
    @NotNull
    LiveData<DataResponse<String>> updateLoanOfferSelectedNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int offerId, @NotNull JSONObject json);

    /**
     * Monetary fields are double, so a value such as 0.1 is not held exactly. tenure alone is
     * int.
     */
    @NotNull
    LiveData<DataResponse<CreateLoanAppResponse>> getNewLoanAppCreated(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String sourceId, @NotNull String productId, @NotNull String loanEntityId, double loanAmount, double emi, int tenure, double totalRepaymentAmount, @NotNull String processingFeeType, double processingFeeRate, double processingFeeAmount);

    /**
     * Takes the same leading fields as getNewLoanAppCreated, plus roi and isConsentAccepted at the
     * end. Keep the two lists in the same order when either one changes.
     */
    @NotNull
    LiveData<DataResponse<String>> submitNewLoanAppConsent(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String sourceId, @NotNull String productId, @NotNull String loanEntityId, double loanAmount, double emi, int tenure, double totalRepaymentAmount, @NotNull String processingFeeType, double processingFeeRate, double processingFeeAmount, double roi, int isConsentAccepted);

    /**
     * loanAppId and statusKey are adjacent ints, so a swap still compiles.
     */
    @NotNull
    LiveData<DataResponse<String>> getInitBankPennyDropAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int statusKey);

    /**
     * Same signature as downloadCentralKYCDataAPI: loanAppId then allowedKey, with a String
     * result.
     */
    @NotNull
    LiveData<DataResponse<String>> initiateCentralKYCDataAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Its arguments match initiateCentralKYCDataAPI, so only the name separates the two calls.
     */
    @NotNull
    LiveData<DataResponse<String>> downloadCentralKYCDataAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey);

    /**
     * Same signature as getEAadhaarFromTorvoLinAPI and generateTorvoLinUrlLink, with loanAppId
     * first and applicantId second.
     */
    @NotNull
    LiveData<DataResponse<String>> fetchAddharVerificationLink(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId);

    /**
     * Returns a String for loanAppId and applicantId. The caller decides how to use the returned
     * value.
     */
    @NotNull
    LiveData<DataResponse<String>> generateTorvoLinUrlLink(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId);

    /**
     * Takes allowedKey between loanAppId and the JSONObject. The next method omits allowedKey, so
     * the two calls cannot share one argument list.
     */
    @NotNull
    LiveData<DataResponse<String>> paytmGenerateTokenAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey, @NotNull JSONObject json);

    /**
     * Only loanAppId and a JSONObject follow the headers; the body must carry everything else the
     * call needs.
     */
    @NotNull
    LiveData<DataResponse<String>> submitPaytmPaymentStatusAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    /**
     * mode is a String, passed after loanAppId.
     */
    @NotNull
    LiveData<DataResponse<String>> getLorbenorVerifyUrl(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull String mode);

    /**
     * Takes only loanAppId after the headers and returns a String.
     */
    @NotNull
    LiveData<DataResponse<String>> cv360Call(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId);

    /**
     * Returns a String even though getLoanApplicationByIdForConfirm returns typed
     * ConfirmLoanDetails. The body parameter is a JSONObject built by the caller.
     */
    @NotNull
    LiveData<DataResponse<String>> confirmLoanApp(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject confirmLoanAppJson);

    /**
     * loanAppId plus a JSONObject body. updateLoanApplicationPostSanction shares this exact
     * signature.
     */
    @NotNull
    LiveData<DataResponse<String>> updateLoanApplication(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    /**
     * A call written for updateLoanApplication has nine arguments, so it fails to compile here
     * where ten are needed. But screenName placed anywhere among the eight leading Strings still
     * compiles.
     */
    @NotNull
    LiveData<DataResponse<String>> updateLoanApplicationNew(@NotNull String versionHeader, @NotNull String screenName, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    /**
     * Has the same parameter list as updateLoanApplication. updateLoanApplicationNew differs by an
     * extra screenName after versionHeader.
     */
    @NotNull
    LiveData<DataResponse<String>> updateLoanApplicationPostSanction(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    /**
     * okycToken is passed as a separate String next to the JSONObject body.
     */
    @NotNull
    LiveData<DataResponse<String>> updateOKYCData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int allowedKey, @NotNull String okycToken, @NotNull JSONObject okycJSONObject);

    /**
     * updateStatus is an int next to loanAppId, so a swap compiles. No range is stated for
     * updateStatus in the signature.
     */
    @NotNull
    LiveData<DataResponse<String>> updateApplicantFeedbackStatus(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int updateStatus);

    /**
     * id and isEulaAccepted are both int, so swapping them still compiles.
     */
    @NotNull
    LiveData<DataResponse<String>> updateNewLoanAppEulaConsent(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int id, int isEulaAccepted);

    /**
     * loanAppId plus a JSONObject, returning a String; same shape as submitLoanApplication.
     */
    @NotNull
    LiveData<DataResponse<String>> submitUserLoanAnalytics(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, @NotNull JSONObject json);

    @NotNull
    LiveData<DataResponse<String>> uploadBankStatementPdf(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, int loanAppId, int methodId, @NotNull String bankId, @NotNull String password, @Nullable List<? extends File> files, @NotNull String accountCategory, @NotNull String serviceprovider);

    /**
     * loanAppId, applicantId and a JSONObject, in the same order as the other applicant submit
     * calls.
     */
    @NotNull
    LiveData<DataResponse<String>> submitInsuranceUserDetail(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId, @NotNull JSONObject json);

    /**
     * Same signature as submitInsuranceUserDetail, so only the name selects which details are
     * submitted.
     */
    @NotNull
    LiveData<DataResponse<String>> submitVoterIdToFetchUserDetail(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId, @NotNull JSONObject json);

    /**
     * loanAppId and applicantId are adjacent ints, so their order is not checked by the compiler.
     */
    @NotNull
    LiveData<DataResponse<String>> submitHypervergeDataAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId, @NotNull JSONObject json);

    /**
     * loanAppId and applicantId are both int and adjacent, so a swap still compiles.
     */
    @NotNull
    LiveData<DataResponse<String>> submitAadhaarRegisteredMobileAPI(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId, @NotNull JSONObject json);

    /**
     * Shares its signature with the other applicant submits: loanAppId, then applicantId, then the
     * JSONObject body, returning a String.
     */
    @NotNull
    LiveData<DataResponse<String>> submitDrivingLicenseToFetchUserDetail(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, int loanAppId, int applicantId, @NotNull JSONObject json);
}
