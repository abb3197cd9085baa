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

    @NotNull
    LiveData<DataResponse<LmsCutOffItem>> getLmsCutOffData(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken);

    @NotNull
    LiveData<DataResponse<LoanConfigurations>> getLoanConfigurationsWithoutLogin(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String configType);

    @NotNull
    LiveData<DataResponse<ResponsePreCheckPin>> getPrecheckPincode(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId, @NotNull JSONObject jsonObject);

    /**
     * Same as getPrecheckPincode without the applicationId and stepId arguments.
     */
    @NotNull
    LiveData<DataResponse<ResponsePreCheckPin>> getPrecheckPincodeWithoutApp(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull JSONObject jsonObject);

    /**
     * Has the same signature as getLoanConfigurationsWithoutLogin, so only the method name tells
     * them apart. Both still require a non-null authToken.
     */
    @NotNull
    LiveData<DataResponse<LoanConfigurations>> getLoanConfigurationsWithLogin(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String configType);

    @NotNull
    LiveData<DataResponse<LoanApplication>> getLoanApplicationById(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId);

    /**
     * Two booleans come before applicationId, with isLoginCall first and isPostSanction second.
     * Because both are boolean, passing them in reverse order still compiles.
     */
    @NotNull
    LiveData<DataResponse<LoanApplication>> getLoanApplicationByIdForFaceverification(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, boolean isLoginCall, boolean isPostSanction, int applicationId);

    /**
     * Takes appType and stepId but no applicationId, unlike getLoanApplicationById.
     */
    @NotNull
    LiveData<DataResponse<LoanApplication>> getLoanApplicationByIdNew(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String appType, int stepId);

    @NotNull
    LiveData<DataResponse<ConfirmLoanDetails>> getLoanApplicationByIdForConfirm(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId);

    @NotNull
    LiveData<DataResponse<ConfirmLoanDetails>> getObnoVoDetails(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId);

    /**
     * sortFields is a list; sortOrder is a single String for the whole request.
     */
    @NotNull
    LiveData<DataResponse<LoanAppListResponse>> getLoanApplications(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, @NotNull String sortOrder, @NotNull List<String> sortFields);

    /**
     * Declares the checked JSONException, so callers must catch it or declare it. Of the methods
     * here, only this one, getPanVerified, getDocumentVerificationStatus and getBankSubmitStatus
     * do so. The others, including those taking a JSONObject, cannot surface it as a checked
     * exception.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getAadharVerified(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId) throws JSONException;

    /**
     * redirectUrl and includedFields are both int and adjacent. Swapping them compiles without
     * complaint.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getPanVerified(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int redirectUrl, int includedFields, @NotNull String partnerName) throws JSONException;

    @NotNull
    LiveData<DataResponse<VerificationResponse>> getBankAccountVerificationStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> getDocumentVerificationStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId) throws JSONException;

    @NotNull
    LiveData<DataResponse<VerificationResponse>> getValbemexVerificationStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId);

    @NotNull
    LiveData<DataResponse<OkycModel>> okycGenerateDetails(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int index, int stepId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> getBankSubmitStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId) throws JSONException;

    /**
     * The result type is String, so any structure in it must be parsed by the caller. This applies
     * to every DataResponse<String> method here.
     */
    @NotNull
    LiveData<DataResponse<String>> getInsuranceDetails(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int redirectUrl, int includedField);

    @NotNull
    LiveData<DataResponse<ConsentResponse>> getAppConsent(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken);

    /**
     * Adds sessionId after stepId, compared with getBankSubmitStatus, and does not declare
     * JSONException.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> getBankSubmitStatusNew(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId, @NotNull String sessionId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> getPelsaNoStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId, @NotNull String sessionId);

    @NotNull
    LiveData<DataResponse<String>> getValbemexInititated(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int type, int redirectUrl);

    /**
     * applicationId comes before stepId, the same order used by eSignAllowed, eDocumentAllowed,
     * allowedValbemex and obnoVoAllowed. Both are int, so a swap compiles.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>> valbemexManualDecisionPoll(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<String>> getValbemexStatusNewAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int mandateId);

    /**
     * The sixth parameter is named domain, but it holds the position sddtion holds everywhere
     * else. Callers must pass values in that order.
     */
    @NotNull
    LiveData<DataResponse<String>> addBankToMaster(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String domain, @NotNull String captchaToken, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> getEAadhaarFromTorvoLinAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int type, int redirectUrl);

    @NotNull
    LiveData<DataResponse<String>> getPaymentHistoryListAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int loanId);

    /**
     * The last parameter is named sssionId and is passed after stepId.
     */
    @NotNull
    LiveData<DataResponse<String>> cancelLoanApplication(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int stepId, @NotNull String sssionId);

    /**
     * skipKycVerification is a String, not a boolean, and comes before the JSONObject body.
     * verifyOTPForESign uses the same order.
     */
    @NotNull
    LiveData<DataResponse<String>> generateOTPForESign(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String skipKycVerification, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> verifyBankAccountNumber(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int loanApplicationID, int stepId, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> verifyOTPForESign(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String skipKycVerification, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> getPollVerificationStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> eSignAllowed(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> eDocumentAllowed(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> allowedValbemex(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<VerificationResponse>> obnoVoAllowed(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<String>> getOKYCListAllowed(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int redirectUrl, int includedFields);

    /**
     * Unlike getOffersList, which returns a single OffersResponse, this yields a
     * List<OfferListData> inside DataResponse.
     */
    @NotNull
    LiveData<DataResponse<List<OfferListData>>> getOfferListData(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size);

    @NotNull
    LiveData<DataResponse<OffersResponse>> getOffersList(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size);

    @NotNull
    LiveData<DataResponse<String>> submitLoanApplication(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, @NotNull JSONObject jsonObject);

    /**
     * Has the same parameter list as submitLoanApplication, so only the method name selects which
     * one is called.
     */
    @NotNull
    LiveData<DataResponse<String>> submitLoanApplicationPostSanction(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, @NotNull JSONObject jsonObject);

    /**
     * sessionToken, id and type are three adjacent Strings that follow two ints, so argument order
     * is not checked by the compiler.
     */
    @NotNull
    LiveData<DataResponse<String>> getBankStatmentVerificationUrl(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, int duration, @NotNull String sessionToken, @NotNull String id, @NotNull String type);

    @NotNull
    LiveData<DataResponse<String>> verifyGarreMexESignDocument(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, @NotNull String entityId, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> getGarreMexESignDocument(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, @NotNull String sessionId);

    @NotNull
    LiveData<DataResponse<String>> getMasterServiceableStateCities(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken);

    /**
     * email and userId are adjacent Strings, so a swap still compiles.
     */
    @NotNull
    LiveData<DataResponse<InitESignResponse>> getEsignInititated(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int id, int redirectUrl, @NotNull String email, @NotNull String userId);

    /**
     * Differs from updateEDocumentData only by the status String between partnerName and
     * jsonObject. userId, partnerName and status are adjacent Strings, so their order must be kept
     * by hand.
     */
    @NotNull
    LiveData<DataResponse<String>> updateValbemexData(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int id, int redirectUrl, @NotNull String userId, @NotNull String partnerName, @NotNull String status, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> updateEDocumentData(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int id, int redirectUrl, @NotNull String userId, @NotNull String partnerName, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> updateLoanOfferSelected(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, int selectedIndex);

    @NotNull
    LiveData<DataResponse<String>> updateLoanOfferSelectedNew(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int offerId, int offerAmount, @NotNull JSONObject jsonObject);

    /**
     * Monetary fields are double, so a value such as 0.1 is not held exactly. creditLimit alone is
     * int. customerId and employmentType are String here but int in getInitBankPennyDropAPI.
     */
    @NotNull
    LiveData<DataResponse<CreateLoanAppResponse>> getNewLoanAppCreated(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String customerId, @NotNull String employmentType, @NotNull String networkType, double loanAmount, double peakEquity, int creditLimit, double outstanding, @NotNull String gstNumber, double monthlyExpense, double monthlyIncome);

    /**
     * Takes the same leading fields as getNewLoanAppCreated, plus requestedAmount and
     * applicationId at the end. Keep the two lists in the same order when either one changes.
     */
    @NotNull
    LiveData<DataResponse<String>> submitNewLoanAppConsent(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String customerId, @NotNull String employmentType, @NotNull String networkType, double loanAmount, double peakEquity, int creditLimit, double outstanding, @NotNull String gstNumber, double monthlyExpense, double monthlyIncome, double requestedAmount, int applicationId);

    /**
     * customerId and employmentType are int here, unlike the String parameters of the same names
     * in getNewLoanAppCreated.
     */
    @NotNull
    LiveData<DataResponse<String>> getInitBankPennyDropAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int customerId, int employmentType);

    @NotNull
    LiveData<DataResponse<String>> initiateCentralKYCDataAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int customerId, int customerIdType);

    @NotNull
    LiveData<DataResponse<String>> downloadCentralKYCDataAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<String>> fetchAddharVerificationLink(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<String>> generateTorvoLinUrlLink(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    @NotNull
    LiveData<DataResponse<String>> paytmGenerateTokenAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int offerId, int offerAmount, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> submitPaytmPaymentStatusAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, @NotNull JSONObject jsonObject);

    /**
     * offerAmount is a String here but an int in updateLoanOfferSelectedNew and
     * paytmGenerateTokenAPI. Callers must convert it before calling.
     */
    @NotNull
    LiveData<DataResponse<String>> getLorbenorVerifyUrl(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int offerId, @NotNull String offerAmount);

    @NotNull
    LiveData<DataResponse<String>> cv360Call(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size);

    @NotNull
    LiveData<DataResponse<String>> confirmLoanApp(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> updateLoanApplication(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> updateLoanApplicationNew(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, @NotNull String appType, int applicationId, @NotNull JSONObject jsonObject);

    /**
     * Has the same parameter list as updateLoanApplication. updateLoanApplicationNew differs by an
     * extra appType before applicationId.
     */
    @NotNull
    LiveData<DataResponse<String>> updateLoanApplicationPostSanction(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, @NotNull JSONObject jsonObject);

    /**
     * status is passed as a separate String next to the JSONObject body.
     */
    @NotNull
    LiveData<DataResponse<String>> updateOKYCData(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId, @NotNull String status, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> updateApplicantFeedbackStatus(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int stepId);

    /**
     * The first parameter is named sessToken, but it sits where authToken sits in every other
     * method. applicationId and offerId are both int, so swapping them still compiles.
     */
    @NotNull
    LiveData<DataResponse<String>> updateNewLoanAppEulaConsent(@NotNull String sessToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int offerId);

    @NotNull
    LiveData<DataResponse<String>> submitUserLoanAnalytics(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int size, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> uploadBankStatementPdf(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, int size, int statusMessage, @NotNull String emailId, @NotNull String mobileNumber, @Nullable List<? extends File> data, @NotNull String fileName, @NotNull String fileType);

    @NotNull
    LiveData<DataResponse<String>> submitInsuranceUserDetail(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int referenceId, int size, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> submitVoterIdToFetchUserDetail(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int size, @NotNull JSONObject jsonObject);

    /**
     * source and statusId are adjacent ints, so their order is not checked by the compiler.
     */
    @NotNull
    LiveData<DataResponse<String>> submitHypervergeDataAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int source, int statusId, @NotNull JSONObject jsonObject);

    /**
     * status and amount are both int and adjacent, so a swap still compiles.
     */
    @NotNull
    LiveData<DataResponse<String>> submitAadhaarRegisteredMobileAPI(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int status, int amount, @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<String>> submitDrivingLicenseToFetchUserDetail(@NotNull String authToken, @NotNull String macAddress, @NotNull String ipAddress, @NotNull String uuid, @NotNull String sessId, @NotNull String sddtion, @NotNull String captchaToken, int applicationId, int size, @NotNull JSONObject jsonObject);
}
