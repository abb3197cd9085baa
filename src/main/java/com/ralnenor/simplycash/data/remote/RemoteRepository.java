/*
 * Declares the app's remote calls as one interface, each turning header and request values into an
 * observable DataResponse. A few calls have parsed result models (EmployeeLookup, AppUser,
 * ProfileData, PincodeData, AppInitData, VerificationResponse, ActiveLoanDetails and three list
 * types), but most yield a plain String that the caller must interpret itself. Request bodies are
 * passed as org.json objects, one call also takes File attachments, and download returns an
 * unparsed okhttp3 body. This type fixes only names, argument order and result types; an
 * implementation decides how each value maps onto a request.
 */
package com.ralnenor.simplycash.data.remote;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.app.model.AppInitData;
import com.ralnenor.simplycash.data.remote.app.model.DataItem;
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup;
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel;
import com.ralnenor.simplycash.data.remote.app.model.PincodeData;
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call returns a LiveData of DataResponse rather than a value, so results reach only
 * observers of that LiveData. Most calls take the same leading parameters in one order:
 * versionHeader, alias, geoTagHeader, authorization, deviceId. faceMatchAPI and download take
 * fewer. All of these are Strings, so a misordered argument still compiles.
 */
public interface RemoteRepository {
    /**
     * empLookup is the only call taking email and clientId, which follow platform as the last two
     * of nine String parameters. Because every argument is a NotNull String, passing an email in
     * the clientId slot, or any other swap, compiles and shows up only at run time. The result is
     * parsed into an EmployeeLookup.
     */
    @NotNull
    LiveData<DataResponse<EmployeeLookup>> empLookup(@NotNull String versionHeader,
                                                     @NotNull String alias,
                                                     @NotNull String geoTagHeader,
                                                     @NotNull String authorization,
                                                     @NotNull String deviceId,
                                                     @NotNull String wlhAppId,
                                                     @NotNull String platform,
                                                     @NotNull String email,
                                                     @NotNull String clientId);

    /**
     * isTermsAccepted and isMarketingCheck are adjacent booleans, so passing them in swapped order
     * compiles without warning.
     */
    @NotNull
    LiveData<DataResponse<AppUser>> registerUser(@NotNull String versionHeader,
                                                 @NotNull String alias,
                                                 @NotNull String geoTagHeader,
                                                 @NotNull String authorization,
                                                 @NotNull String deviceId,
                                                 @NotNull String wlhAppId,
                                                 @NotNull String platform,
                                                 @NotNull String deviceOS,
                                                 @NotNull String mobileNumber,
                                                 boolean isTermsAccepted,
                                                 boolean isMarketingCheck);


    /**
     * From here on, most calls put wlhAppId before platform. Both are Strings, so keep that
     * order.
     */
    @NotNull
    LiveData<DataResponse<ProfileData>> getUserProfile(@NotNull String versionHeader,
                                                       @NotNull String alias,
                                                       @NotNull String geoTagHeader,
                                                       @NotNull String authorization,
                                                       @NotNull String deviceId,
                                                       @NotNull String wlhAppId,
                                                       @NotNull String platform,
                                                       @NotNull String screenType);

    /**
     * pincode is the sole request-specific field and is typed as a String, so the caller's text is
     * passed as given with no numeric check at this level. The seven header and app Strings still
     * come first, and the answer arrives parsed as PincodeData.
     */
    @NotNull
    LiveData<DataResponse<PincodeData>> getPincodeData(@NotNull String versionHeader,
                                                       @NotNull String alias,
                                                       @NotNull String geoTagHeader,
                                                       @NotNull String authorization,
                                                       @NotNull String deviceId,
                                                       @NotNull String wlhAppId,
                                                       @NotNull String platform,
                                                       @NotNull String pincode);


    /**
     * As in most calls, wlhAppId comes before platform; sendQuery takes query where platform
     * would be. Swapped values compile, so check call sites against this order.
     */
    @NotNull
    LiveData<DataResponse<String>> saveEventAPI(@NotNull String versionHeader,
                                                @NotNull String alias,
                                                @NotNull String geoTagHeader,
                                                @NotNull String authorization,
                                                @NotNull String deviceId,
                                                @NotNull String wlhAppId,
                                                @NotNull String platform,
                                                @NotNull JSONObject eventJson);

    @NotNull
    LiveData<DataResponse<String>> sendQuery(@NotNull String versionHeader,
                                             @NotNull String alias,
                                             @NotNull String geoTagHeader,
                                             @NotNull String authorization,
                                             @NotNull String deviceId,
                                             @NotNull String wlhAppId,
                                             @NotNull String query,
                                             @NotNull String comments,
                                             @Nullable List<? extends File> files);

    /**
     * Takes only the common device fields plus wlhAppId and platform, with no request body.
     */
    @NotNull
    LiveData<DataResponse<AppInitData>> getAppInitData(@NotNull String versionHeader,
                                                       @NotNull String alias,
                                                       @NotNull String geoTagHeader,
                                                       @NotNull String authorization,
                                                       @NotNull String deviceId,
                                                       @NotNull String wlhAppId,
                                                       @NotNull String platform);

    /**
     * Shares its signature and List<PrinoNoModel> result with getPrinoNoModuleData. The
     * two differ only by name and endpoint, so mixing them up compiles.
     */
    @NotNull
    LiveData<DataResponse<List<PrinoNoModel>>>
    getMasterLookupIFSCData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader,
                            @NotNull String authorization, @NotNull String deviceId,
                            @NotNull String wlhAppId, @NotNull String platform,
                            @NotNull JSONObject jsonObject);

    /**
     * jsonObject is the only request-specific argument; everything before it is the common header
     * and app fields. Because the result type is identical to getMasterLookupIFSCData's, the
     * compiler gives no warning when one is called in place of the other.
     */
    @NotNull
    LiveData<DataResponse<List<PrinoNoModel>>>
    getPrinoNoModuleData(@NotNull String versionHeader, @NotNull String alias,
                             @NotNull String geoTagHeader, @NotNull String authorization,
                             @NotNull String deviceId, @NotNull String wlhAppId,
                             @NotNull String platform,
                             @NotNull JSONObject jsonObject);

    /**
     * Unlike its neighbours it takes a JSONArray rather than a JSONObject, and it is the only
     * method here that declares JSONException. On Android that exception is checked, so every Java
     * caller must catch or rethrow it even when the array was built without error. Its result is a
     * List<MasterDataItem>, a different element type from the PrinoNoModel lists above.
     */
    @NotNull
    LiveData<DataResponse<List<MasterDataItem>>>
    getMasterModuleData(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader,
                        @NotNull String authorization, @NotNull String deviceId,
                        @NotNull String wlhAppId, @NotNull String platform,
                        @NotNull JSONArray jsonArray) throws JSONException;

    /**
     * Shares its argument list with getPrinoNoModuleData and getMasterLookupIFSCData, but its
     * result is List<DataItem>. Assigning the returned LiveData to a variable of the other list
     * type therefore fails to compile, so the result type, not the arguments, is what guards
     * against calling the wrong one of the three.
     */
    @NotNull
    LiveData<DataResponse<List<DataItem>>>
    getMasterModuleCompany(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader,
                                       @NotNull String authorization, @NotNull String deviceId,
                                       @NotNull String wlhAppId, @NotNull String platform,
                                       @NotNull JSONObject jsonObject);

    /**
     * reqType and reqSubType are adjacent ints, so swapping them compiles. panNumber is passed as a
     * String.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>>
    getPanVerified(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTagHeader,
                   @NotNull String authorization, @NotNull String deviceId,
                   @NotNull String wlhAppId, @NotNull String platform,
                   int reqType, int reqSubType, @NotNull String panNumber);


    /**
     * Takes no body, only simplyCashAppModuleId as an int after the common Strings, and returns
     * DataResponse<String>, so any report content comes back as text for the caller to parse.
     * updateCreditReportAPI, updateDistanceMatrixAPI and getDocumentUrl take the same int in the
     * same position, followed by more fields.
     */
    @NotNull
    LiveData<DataResponse<String>> getCreditReportAPI(@NotNull String versionHeader,
                                                      @NotNull String alias,
                                                      @NotNull String geoTagHeader,
                                                      @NotNull String authorization,
                                                      @NotNull String deviceId,
                                                      @NotNull String wlhAppId,
                                                      @NotNull String platform,
                                                      int simplyCashAppModuleId);

    /**
     * sendAnalyticsData, sendAnalyticsDataByUserId and submitUserFeedbackByUserId have identical
     * parameter lists: the seven common Strings, an int appCode, then a JSONObject eventData. They
     * also share the same String result. Only the method name chooses which call is made, so a
     * copied call with the wrong name compiles without any warning.
     */
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String versionHeader,
                                                     @NotNull String alias,
                                                     @NotNull String geoTagHeader,
                                                     @NotNull String authorization,
                                                     @NotNull String deviceId,
                                                     @NotNull String wlhAppId,
                                                     @NotNull String platform,
                                                     int appCode,
                                                     @NotNull JSONObject eventData);

    /**
     * Despite the ByUserId suffix, no parameter here is a user id. The list matches
     * sendAnalyticsData argument for argument, with appCode as an int and eventData as a
     * JSONObject.
     */
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String versionHeader,
                                                     @NotNull String alias,
                                                     @NotNull String geoTagHeader,
                                                     @NotNull String authorization,
                                                     @NotNull String deviceId,
                                                     @NotNull String wlhAppId,
                                                     @NotNull String platform,
                                                     int appCode,
                                                     @NotNull JSONObject eventData);

    /**
     * Also matches sendAnalyticsData in every parameter, including the body named eventData. The
     * result is a DataResponse<String>, so any reply to the feedback comes back as text rather
     * than a typed model.
     */
    @NotNull
    LiveData<DataResponse<String>> submitUserFeedbackByUserId(@NotNull String versionHeader,
                                                             @NotNull String alias,
                                                             @NotNull String geoTagHeader,
                                                             @NotNull String authorization,
                                                             @NotNull String deviceId,
                                                             @NotNull String wlhAppId,
                                                             @NotNull String platform,
                                                             int appCode,
                                                             @NotNull JSONObject eventData);

    /**
     * Pairs with getCreditReportAPI: it takes the same module-id int in the same slot, followed by
     * a JSONObject body. The module id is a plain int, so 0, a negative value or any other number
     * passes the compiler, and nothing in this type limits its range.
     */
    @NotNull
    LiveData<DataResponse<String>> updateCreditReportAPI(@NotNull String versionHeader,
                                                         @NotNull String alias,
                                                         @NotNull String geoTagHeader,
                                                         @NotNull String authorization,
                                                         @NotNull String deviceId,
                                                         @NotNull String wlhAppId,
                                                         @NotNull String platform,
                                                         int simplyCashAppModuleId,
                                                         @NotNull JSONObject jsonObject);

    /**
     * Takes exactly the seven leading Strings shared with getAppInitData, getAvailableKYCList and
     * getImportantNoticeList, with no body or extra field. getAppInitData's result is parsed into
     * AppInitData, but this one yields a String, so the caller reads the status from raw text.
     */
    @NotNull
    LiveData<DataResponse<String>> getDeviceStatusPostLoginSuccess(@NotNull String versionHeader,
                                                                   @NotNull String alias,
                                                                   @NotNull String geoTagHeader,
                                                                   @NotNull String authorization,
                                                                   @NotNull String deviceId,
                                                                   @NotNull String wlhAppId,
                                                                   @NotNull String platform);

    /**
     * Although the name ends in List, the result is DataResponse<String>, not a List, so the
     * caller must turn the text into entries itself. The parameters are only the seven common
     * Strings, identical to those of getDeviceStatusPostLoginSuccess and getImportantNoticeList.
     */
    @NotNull
    LiveData<DataResponse<String>> getAvailableKYCList(@NotNull String versionHeader,
                                                           @NotNull String alias,
                                                           @NotNull String geoTagHeader,
                                                           @NotNull String authorization,
                                                           @NotNull String deviceId,
                                                           @NotNull String wlhAppId,
                                                           @NotNull String platform);

    /**
     * Takes none of the common leading parameters: only the appId and appKey headers and the
     * selfie and idFaceString fields.
     */
    @NotNull
    LiveData<DataResponse<String>> faceMatchAPI(@NotNull String appId,
                                                @NotNull String appKey,
                                                @NotNull String selfie,
                                                @NotNull String idFaceString);

    /**
     * Has the same seven-String signature and String result as getAvailableKYCList and
     * getDeviceStatusPostLoginSuccess, so these three differ only by name. As with
     * getAvailableKYCList, the notices arrive as one String for the caller to parse.
     */
    @NotNull
    LiveData<DataResponse<String>> getImportantNoticeList(@NotNull String versionHeader,
                                                          @NotNull String alias,
                                                          @NotNull String geoTagHeader,
                                                          @NotNull String authorization,
                                                          @NotNull String deviceId,
                                                          @NotNull String wlhAppId,
                                                          @NotNull String platform);

    /**
     * Its signature matches updateCreditReportAPI exactly; only the name and endpoint separate
     * them.
     */
    @NotNull
    LiveData<DataResponse<String>> updateDistanceMatrixAPI(@NotNull String versionHeader,
                                                           @NotNull String alias,
                                                           @NotNull String geoTagHeader,
                                                           @NotNull String authorization,
                                                           @NotNull String deviceId,
                                                           @NotNull String wlhAppId,
                                                           @NotNull String platform,
                                                           int simplyCashAppModuleId,
                                                           @NotNull JSONObject jsonObject);

    /**
     * The longest argument list here, at ten: the common seven Strings, the module-id int, a
     * profileField String and a JSONObject. profileField also appears in updateProfile, directly
     * after platform. Here the int sits between platform and profileField, so a call copied from
     * updateProfile needs the int inserted, not just the name changed. The result is a String.
     */
    @NotNull
    LiveData<DataResponse<String>> getDocumentUrl(@NotNull String versionHeader,
                                                  @NotNull String alias,
                                                  @NotNull String geoTagHeader,
                                                  @NotNull String authorization,
                                                  @NotNull String deviceId,
                                                  @NotNull String wlhAppId,
                                                  @NotNull String platform,
                                                  int simplyCashAppModuleId,
                                                  @NotNull String profileField,
                                                  @NotNull JSONObject jsonObject);

    /**
     * userIdForData is an int, separate from the String wlhAppId. Both are required and must not be
     * confused.
     */
    @NotNull
    LiveData<DataResponse<ActiveLoanDetails>> getActiveLoanDetailsByIdForConfirm(@NotNull String versionHeader,
                                                                                 @NotNull String alias,
                                                                                 @NotNull String geoTagHeader,
                                                                                 @NotNull String authorization,
                                                                                 @NotNull String deviceId,
                                                                                 @NotNull String wlhAppId,
                                                                                 @NotNull String platform,
                                                                                 int userIdForData);

    /**
     * profileField and profileJson both follow platform directly. The result is a String, so no
     * ProfileData model comes back; getUserProfile is the call here whose result is typed as
     * ProfileData.
     */
    @NotNull
    LiveData<DataResponse<String>> updateProfile(@NotNull String versionHeader,
                                                 @NotNull String alias,
                                                 @NotNull String geoTagHeader,
                                                 @NotNull String authorization,
                                                 @NotNull String deviceId,
                                                 @NotNull String wlhAppId,
                                                 @NotNull String platform,
                                                 @NotNull String profileField,
                                                 @NotNull JSONObject profileJson);

    /**
     * Its parameters and result match saveEventAPI exactly: seven Strings, one JSONObject and a
     * String result. getMasterLookupIFSCData and getPrinoNoModuleData take the same arguments too.
     * Only the result type sets those two apart from this pair, and nothing at all separates this
     * method from saveEventAPI.
     */
    @NotNull
    LiveData<DataResponse<String>> updateUserReferralDataAPI(@NotNull String versionHeader,
                                                             @NotNull String alias,
                                                             @NotNull String geoTagHeader,
                                                             @NotNull String authorization,
                                                             @NotNull String deviceId,
                                                             @NotNull String wlhAppId,
                                                             @NotNull String platform,
                                                             @NotNull JSONObject jsonObject);

    /**
     * The only call typed as DataResponse<Boolean>. type is a free String, so this signature
     * places no limit on what a caller passes. Its parameter list matches getUserProfile and
     * getPincodeData with the last String renamed, so a mixed-up call is stopped only by their
     * different result types.
     */
    @NotNull
    LiveData<DataResponse<Boolean>> logOutUser(@NotNull String versionHeader,
                                                             @NotNull String alias,
                                                             @NotNull String geoTagHeader,
                                                             @NotNull String authorization,
                                                             @NotNull String deviceId,
                                                             @NotNull String wlhAppId,
                                                             @NotNull String platform,
                                                             @NotNull String type);

    /**
     * Needs only endPoint and none of the version, alias, geotag, authorization or device Strings
     * that the other calls pass, so nothing in this signature supplies them. The result is an
     * okhttp3.ResponseBody left unparsed, which whoever reads it should close, as OkHttp requires
     * of response bodies.
     */
    @NotNull
    LiveData<DataResponse<okhttp3.ResponseBody>> download(@NotNull String endPoint);
}
