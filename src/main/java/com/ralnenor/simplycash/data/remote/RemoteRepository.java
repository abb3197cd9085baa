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
 * observers of that LiveData. Most calls take the same leading parameters in one order: endPoint,
 * deviceId, deviceCode, hostName, brandName. faceMatchAPI and download take fewer. All of these
 * are Strings, so a misordered argument still compiles.
 */
public interface RemoteRepository {
    @NotNull
    LiveData<DataResponse<EmployeeLookup>> empLookup(@NotNull String endPoint,
                                                     @NotNull String deviceId,
                                                     @NotNull String deviceCode,
                                                     @NotNull String hostName,
                                                     @NotNull String brandName,
                                                     @NotNull String userId,
                                                     @NotNull String mobileNumber,
                                                     @NotNull String email,
                                                     @NotNull String clientId);

    /**
     * isTermsAccepted and isMarketingCheck are adjacent booleans, so passing them in swapped order
     * compiles without warning. No accessToken is taken.
     */
    @NotNull
    LiveData<DataResponse<AppUser>> registerUser(@NotNull String endPoint,
                                                 @NotNull String deviceId,
                                                 @NotNull String deviceCode,
                                                 @NotNull String hostName,
                                                 @NotNull String brandName,
                                                 @NotNull String userId,
                                                 @NotNull String gcmId,
                                                 @NotNull String deviceOS,
                                                 @NotNull String mobileNumber,
                                                 boolean isTermsAccepted,
                                                 boolean isMarketingCheck);


    /**
     * From here on, most calls put userId before accessToken. Both are Strings, so keep that
     * order.
     */
    @NotNull
    LiveData<DataResponse<ProfileData>> getUserProfile(@NotNull String endPoint,
                                                       @NotNull String deviceId,
                                                       @NotNull String deviceCode,
                                                       @NotNull String hostName,
                                                       @NotNull String brandName,
                                                       @NotNull String userId,
                                                       @NotNull String accessToken,
                                                       @NotNull String screenType);

    /**
     * pincode is a String, so leading zeros and the exact text reach the implementation unchanged.
     */
    @NotNull
    LiveData<DataResponse<PincodeData>> getPincodeData(@NotNull String endPoint,
                                                       @NotNull String deviceId,
                                                       @NotNull String deviceCode,
                                                       @NotNull String hostName,
                                                       @NotNull String brandName,
                                                       @NotNull String userId,
                                                       @NotNull String accessToken,
                                                       @NotNull String pincode);


    /**
     * Here accessToken comes before userId, the reverse of most calls; sendQuery does the same.
     * Swapped values compile, so check call sites against this order.
     */
    @NotNull
    LiveData<DataResponse<String>> saveEventAPI(@NotNull String endPoint,
                                                @NotNull String deviceId,
                                                @NotNull String deviceCode,
                                                @NotNull String hostName,
                                                @NotNull String brandName,
                                                @NotNull String accessToken,
                                                @NotNull String userId,
                                                @NotNull JSONObject eventJson);

    @NotNull
    LiveData<DataResponse<String>> sendQuery(@NotNull String endPoint,
                                             @NotNull String deviceId,
                                             @NotNull String deviceCode,
                                             @NotNull String hostName,
                                             @NotNull String brandName,
                                             @NotNull String accessToken,
                                             @NotNull String userId,
                                             @NotNull String type,
                                             @Nullable List<? extends File> bugs);

    /**
     * Takes only the common device fields plus userId and accessToken, with no request body.
     */
    @NotNull
    LiveData<DataResponse<AppInitData>> getAppInitData(@NotNull String endPoint,
                                                       @NotNull String deviceId,
                                                       @NotNull String deviceCode,
                                                       @NotNull String hostName,
                                                       @NotNull String brandName,
                                                       @NotNull String userId,
                                                       @NotNull String accessToken);

    /**
     * Shares its signature and List<PrinoNoModel> result with getPrinoNoModuleData. The
     * two differ only by name and endPoint, so mixing them up compiles.
     */
    @NotNull
    LiveData<DataResponse<List<PrinoNoModel>>>
    getMasterLookupIFSCData(@NotNull String endPoint, @NotNull String deviceId, @NotNull String deviceCode,
                            @NotNull String hostName, @NotNull String brandName,
                            @NotNull String userId, @NotNull String accessToken,
                            @NotNull JSONObject jsonObject);

    @NotNull
    LiveData<DataResponse<List<PrinoNoModel>>>
    getPrinoNoModuleData(@NotNull String endPoint, @NotNull String deviceId,
                             @NotNull String deviceCode, @NotNull String hostName,
                             @NotNull String brandName, @NotNull String userId,
                             @NotNull String accessToken,
                             @NotNull JSONObject jsonObject);

    /**
     * This is the only method that declares a checked exception, so callers must catch or declare
     * JSONException. Its body is a JSONArray, not a JSONObject.
     */
    @NotNull
    LiveData<DataResponse<List<MasterDataItem>>>
    getMasterModuleData(@NotNull String endPoint, @NotNull String deviceId, @NotNull String deviceCode,
                        @NotNull String hostName, @NotNull String brandName,
                        @NotNull String userId, @NotNull String accessToken,
                        @NotNull JSONArray jsonArray) throws JSONException;

    /**
     * Result items are DataItem, not MasterDataItem as in getMasterModuleData.
     */
    @NotNull
    LiveData<DataResponse<List<DataItem>>>
    getMasterModuleCompany(@NotNull String endPoint, @NotNull String deviceId, @NotNull String deviceCode,
                                       @NotNull String hostName, @NotNull String brandName,
                                       @NotNull String userId, @NotNull String accessToken,
                                       @NotNull JSONObject jsonObject);

    /**
     * panType and userDefaultPan are adjacent ints, so swapping them compiles. pan is passed as a
     * String.
     */
    @NotNull
    LiveData<DataResponse<VerificationResponse>>
    getPanVerified(@NotNull String endPoint, @NotNull String deviceId, @NotNull String deviceCode,
                   @NotNull String hostName, @NotNull String brandName,
                   @NotNull String userId, @NotNull String accessToken,
                   int panType, int userDefaultPan, @NotNull String pan);


    /**
     * The payload is a plain String, so any parsing is left to the caller. simplyCashAppModuleId
     * is an int, unlike the String ids before it.
     */
    @NotNull
    LiveData<DataResponse<String>> getCreditReportAPI(@NotNull String endPoint,
                                                      @NotNull String deviceId,
                                                      @NotNull String deviceCode,
                                                      @NotNull String hostName,
                                                      @NotNull String brandName,
                                                      @NotNull String userId,
                                                      @NotNull String accessToken,
                                                      int simplyCashAppModuleId);

    /**
     * This method and the next two have identical parameter lists. They cannot be overloads, and
     * the compiler cannot catch a call to the wrong one.
     */
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsData(@NotNull String endPoint,
                                                     @NotNull String deviceId,
                                                     @NotNull String deviceCode,
                                                     @NotNull String hostName,
                                                     @NotNull String brandName,
                                                     @NotNull String userId,
                                                     @NotNull String accessToken,
                                                     int appCode,
                                                     @NotNull JSONObject eventData);

    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String endPoint,
                                                     @NotNull String deviceId,
                                                     @NotNull String deviceCode,
                                                     @NotNull String hostName,
                                                     @NotNull String brandName,
                                                     @NotNull String userId,
                                                     @NotNull String accessToken,
                                                     int appCode,
                                                     @NotNull JSONObject eventData);

    @NotNull
    LiveData<DataResponse<String>> submitUserFeedbackByUserId(@NotNull String endPoint,
                                                             @NotNull String deviceId,
                                                             @NotNull String deviceCode,
                                                             @NotNull String hostName,
                                                             @NotNull String brandName,
                                                             @NotNull String userId,
                                                             @NotNull String accessToken,
                                                             int appCode,
                                                             @NotNull JSONObject eventData);

    /**
     * Takes the same leading parameters as getCreditReportAPI, plus a JSONObject body after the
     * module id.
     */
    @NotNull
    LiveData<DataResponse<String>> updateCreditReportAPI(@NotNull String endPoint,
                                                         @NotNull String deviceId,
                                                         @NotNull String deviceCode,
                                                         @NotNull String hostName,
                                                         @NotNull String brandName,
                                                         @NotNull String userId,
                                                         @NotNull String accessToken,
                                                         int simplyCashAppModuleId,
                                                         @NotNull JSONObject jsonObject);

    /**
     * This method, getAvailableKYCList and getImportantNoticeList take the same seven Strings and
     * return String, so only the method name tells them apart.
     */
    @NotNull
    LiveData<DataResponse<String>> getDeviceStatusPostLoginSuccess(@NotNull String endPoint,
                                                                   @NotNull String deviceId,
                                                                   @NotNull String deviceCode,
                                                                   @NotNull String hostName,
                                                                   @NotNull String brandName,
                                                                   @NotNull String userId,
                                                                   @NotNull String accessToken);

    @NotNull
    LiveData<DataResponse<String>> getAvailableKYCList(@NotNull String endPoint,
                                                           @NotNull String deviceId,
                                                           @NotNull String deviceCode,
                                                           @NotNull String hostName,
                                                           @NotNull String brandName,
                                                           @NotNull String userId,
                                                           @NotNull String accessToken);

    /**
     * Takes only endPoint and the three device fields. brandName, userId and accessToken are not
     * passed in by the caller here.
     */
    @NotNull
    LiveData<DataResponse<String>> faceMatchAPI(@NotNull String endPoint,
                                                @NotNull String deviceId,
                                                @NotNull String deviceCode,
                                                @NotNull String hostName);

    @NotNull
    LiveData<DataResponse<String>> getImportantNoticeList(@NotNull String endPoint,
                                                          @NotNull String deviceId,
                                                          @NotNull String deviceCode,
                                                          @NotNull String hostName,
                                                          @NotNull String brandName,
                                                          @NotNull String userId,
                                                          @NotNull String accessToken);

    /**
     * Its signature matches updateCreditReportAPI exactly; only the name and endPoint separate
     * them.
     */
    @NotNull
    LiveData<DataResponse<String>> updateDistanceMatrixAPI(@NotNull String endPoint,
                                                           @NotNull String deviceId,
                                                           @NotNull String deviceCode,
                                                           @NotNull String hostName,
                                                           @NotNull String brandName,
                                                           @NotNull String userId,
                                                           @NotNull String accessToken,
                                                           int simplyCashAppModuleId,
                                                           @NotNull JSONObject jsonObject);

    /**
     * Carries both profileField and a JSONObject after the module id, with profileField first.
     */
    @NotNull
    LiveData<DataResponse<String>> getDocumentUrl(@NotNull String endPoint,
                                                  @NotNull String deviceId,
                                                  @NotNull String deviceCode,
                                                  @NotNull String hostName,
                                                  @NotNull String brandName,
                                                  @NotNull String userId,
                                                  @NotNull String accessToken,
                                                  int simplyCashAppModuleId,
                                                  @NotNull String profileField,
                                                  @NotNull JSONObject jsonObject);

    /**
     * userIdForData is an int, separate from the String userId. Both are required and must not be
     * confused.
     */
    @NotNull
    LiveData<DataResponse<ActiveLoanDetails>> getActiveLoanDetailsByIdForConfirm(@NotNull String endPoint,
                                                                                 @NotNull String deviceId,
                                                                                 @NotNull String deviceCode,
                                                                                 @NotNull String hostName,
                                                                                 @NotNull String brandName,
                                                                                 @NotNull String userId,
                                                                                 @NotNull String accessToken,
                                                                                 int userIdForData);

    /**
     * profileField precedes profileJson, matching the order in getDocumentUrl but without a module
     * id.
     */
    @NotNull
    LiveData<DataResponse<String>> updateProfile(@NotNull String endPoint,
                                                 @NotNull String deviceId,
                                                 @NotNull String deviceCode,
                                                 @NotNull String hostName,
                                                 @NotNull String brandName,
                                                 @NotNull String userId,
                                                 @NotNull String accessToken,
                                                 @NotNull String profileField,
                                                 @NotNull JSONObject profileJson);

    /**
     * The body goes in jsonObject; there is no module id or profile field.
     */
    @NotNull
    LiveData<DataResponse<String>> updateUserReferralDataAPI(@NotNull String endPoint,
                                                             @NotNull String deviceId,
                                                             @NotNull String deviceCode,
                                                             @NotNull String hostName,
                                                             @NotNull String brandName,
                                                             @NotNull String userId,
                                                             @NotNull String accessToken,
                                                             @NotNull JSONObject jsonObject);

    /**
     * This is the only call whose payload is Boolean rather than a String or model type.
     */
    @NotNull
    LiveData<DataResponse<Boolean>> logOutUser(@NotNull String endPoint,
                                                             @NotNull String deviceId,
                                                             @NotNull String deviceCode,
                                                             @NotNull String hostName,
                                                             @NotNull String brandName,
                                                             @NotNull String userId,
                                                             @NotNull String accessToken,
                                                             @NotNull String type);

    /**
     * Takes only endPoint; no device fields or token are passed. The result is a raw OkHttp
     * ResponseBody, which the consumer must close after reading to release the connection.
     */
    @NotNull
    LiveData<DataResponse<okhttp3.ResponseBody>> download(@NotNull String endPoint);
}
