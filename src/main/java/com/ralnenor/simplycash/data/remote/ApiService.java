/*
 * Declares the Retrofit HTTP contract that the app's remote layer calls for start-up, master data,
 * registration, KYC, bank checks, loan applications, offers, e-sign, payments, analytics and
 * support. Retrofit generates the implementation at runtime: each method describes one request and
 * returns an RxJava Observable that emits a single Response holding the decoded body. Nearly every
 * method takes the same caller-supplied headers (Accept, appDetails, alias, GeoTag, Authorization,
 * DeviceId, Platform, and mostly WlhAppId), so every call site must supply auth and device state
 * itself. Most request bodies are one form field named json, and several status checks share a
 * single poll path and differ only in that field's content.
 */
package com.ralnenor.simplycash.data.remote;

import com.google.gson.JsonObject;
import com.ralnenor.simplycash.data.OkycModel;
import com.ralnenor.simplycash.data.remote.app.model.AppInitData;
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse;
import com.ralnenor.simplycash.data.remote.app.model.DataItem;
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup;
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel;
import com.ralnenor.simplycash.data.remote.app.model.PincodeData;
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin;
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails;
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails;
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse;
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse;
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations;
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData;
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Nothing is sent when a method is called; the request runs when the returned Observable is
 * subscribed, and each new subscription starts a fresh HTTP call. Because the element type is
 * Response, a non-2xx status arrives as a normal emission with a null body() and an errorBody().
 * Only network or decoding failures reach onError.
 */
public interface ApiService {

    /**
     * This is the only header-taking call without a WlhAppId header. It is a natural first
     * request, since no other parameter depends on it. "app" has no leading slash, so Retrofit
     * appends it to the base URL's path rather than the host root.
     */
    @GET("app")
    @NotNull
    Observable<Response<AppInitData>> getAppInit(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("Platform") @NotNull String platform);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding the base
     * URL's path. For example, with a base path /x/y/ the request still goes to
     * /api/rest/user/consent, while a relative "app" would go to /x/y/app.
     */
    @GET("/api/rest/user/consent")
    @NotNull
    Observable<Response<ConsentResponse>> getAppConsent(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * FormUrlEncoded sends one urlencoded field named json. Its value is the string form that
     * Retrofit's string conversion produces from the JSONObject. If the argument were null,
     * Retrofit would leave the field out instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("master")
    @NotNull
    Observable<Response<List<MasterDataItem>>> getMasterData(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject json);

    /**
     * This has the same header set and json form field as getMasterData. The only differences are
     * the master/company path and that Gson decodes the body as a list of DataItem instead of
     * MasterDataItem.
     */
    @FormUrlEncoded
    @POST("master/company")
    @NotNull
    Observable<Response<List<DataItem>>> getMasterCompany(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject json);

    /**
     * The request shape matches getPrinoNo below, and both decode a List of PrinoNoModel. The only
     * difference is the extra ifsc path segment, so the caller chooses the lookup by choosing the
     * method.
     */
    @FormUrlEncoded
    @POST("master/karza/ifsc")
    @NotNull
    Observable<Response<List<PrinoNoModel>>> getPrinoNoIFSC(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject json);

    /**
     * This is the same form and response type as getPrinoNoIFSC, posted to the shorter
     * master/karza path.
     */
    @FormUrlEncoded
    @POST("master/karza")
    @NotNull
    Observable<Response<List<PrinoNoModel>>> getPrinoNo(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject json);

    /**
     * The body is kept as a raw Gson JsonObject instead of a model class, so callers must read the
     * state and city fields by name. A missing key simply comes back as null from the tree.
     */
    @GET("/api/rest/master/serviceable-cities")
    @NotNull
    Observable<Response<JsonObject>> getMasterServiceableStateCities(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * The POST has no body parameter, so Retrofit sends an empty request body. The int appId is
     * written in decimal into the path; for example, 1042 gives loan/application/1042/cv/cv360
     * under the base path.
     */
    @POST("loan/application/{appId}/cv/cv360")
    @NotNull
    Observable<Response<JsonObject>> cv360Call(@Header("Accept") @NotNull String accept,
                                                 @Header("appDetails") @NotNull String appDetails,
                                                 @Header("alias") @NotNull String alias,
                                                 @Header("GeoTag") @NotNull String geoTag,
                                                 @Header("Authorization") @NotNull String authorization,
                                                 @Header("DeviceId") @NotNull String deviceId,
                                                 @Header("WlhAppId") @NotNull String wlhAppId,
                                                 @Header("Platform") @NotNull String platform,
                                                 @Path("appId") int appId);

    /**
     * The String userId is percent-encoded into one path segment because the annotation uses the
     * default encoded=false. A value containing a slash therefore becomes %2F and stays in the
     * same segment instead of adding a new one.
     */
    @GET("user/{userId}/profile")
    @NotNull
    Observable<Response<ProfileData>> getUserProfile(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("userId") @NotNull String userId);

    /**
     * Unlike most form calls here, the json field takes a Gson JsonObject rather than an org.json
     * JSONObject. Either way, only the string form of the object reaches the wire. The response is
     * decoded into AppUser.
     */
    @FormUrlEncoded
    @POST("app/register")
    @NotNull
    Observable<Response<AppUser>> getUserRegistered(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JsonObject jsonObject);

    /**
     * This is a bodiless POST on an absolute /api/rest path, so an empty body is sent to the
     * host-root path. The device result comes back as a loose JsonObject.
     */
    @POST("/api/rest/device")
    @NotNull
    Observable<Response<JsonObject>> getDeviceStatusPostLoginSuccess(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * This is a PUT with a urlencoded json field. Both ids are ints written in decimal into the
     * path, so an appId of 7 and an applicantId of 3 give
     * .../application/7/applicant/3/ekyc/voter-id.
     */
    @FormUrlEncoded
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/ekyc/voter-id")
    @NotNull
    Observable<Response<JsonObject>> submitVoterIdToFetchUserDetail(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * The channel String fills the {channel} segment and is percent-encoded. This method and
     * verifyOTPForESign have identical parameter lists and differ only in the final generate or
     * verify segment.
     */
    @FormUrlEncoded
    @POST("/api/rest/otp/{channel}/generate")
    @NotNull
    Observable<Response<JsonObject>> generateOTPForESign(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("channel") @NotNull String channel, @Field("json") @NotNull JSONObject json);

    /**
     * This is the counterpart of generateOTPForESign on the same /api/rest/otp/{channel} prefix.
     * It ends in verify, and the caller supplies what is checked in the json field.
     */
    @FormUrlEncoded
    @POST("/api/rest/otp/{channel}/verify")
    @NotNull
    Observable<Response<JsonObject>> verifyOTPForESign(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("channel") @NotNull String channel, @Field("json") @NotNull JSONObject json);

    /**
     * This variant lives under the loan/application prefix. getLoanConfigurationsWithoutLogin
     * reads the same productId parameters from the app prefix, and both decode into
     * LoanConfigurations.
     */
    @GET("loan/application/product/{productId}/loanparams")
    @NotNull
    Observable<Response<LoanConfigurations>> getLoanConfigurationsWithLogin(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("productId") @NotNull String productId);

    /**
     * The same headers and productId path as the with-login variant are sent to
     * app/product/{productId}/loanparams. The response is still decoded as LoanConfigurations.
     */
    @GET("app/product/{productId}/loanparams")
    @NotNull
    Observable<Response<LoanConfigurations>> getLoanConfigurationsWithoutLogin(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("productId") @NotNull String productId);

    /**
     * channelType fills a path segment, while channelId is appended as a query parameter, for
     * example ?channelId=abc. Retrofit drops a query parameter whose value is null instead of
     * sending it empty.
     */
    @GET("app/employee/lookup/{channelType}")
    @NotNull
    Observable<Response<EmployeeLookup>> employeeLookup(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("channelType") @NotNull String channelType, @Query("channelId") @NotNull String channelId);

    /**
     * This is a bodiless POST that sends an empty body to the ckyc path. downloadCentralKYCDataAPI
     * uses the same prefix plus /download, through a PUT.
     */
    @POST("/api/rest/loan/application/{appId}/applicant/{applicantId}/ckyc")
    @NotNull
    Observable<Response<JsonObject>> initiateCentralKYCDataAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This GET reads from the ekyc/details path for one applicant. The result is a raw JsonObject
     * whose keys the caller reads directly.
     */
    @GET("/api/rest/loan/application/{appId}/applicant/{applicantId}/ekyc/details")
    @NotNull
    Observable<Response<JsonObject>> getOKYCListAllowed(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This is a bodiless PUT, so Retrofit still sends an empty body as PUT requires. It targets
     * the ckyc path that initiateCentralKYCDataAPI posts to, with /download added.
     */
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/ckyc/download")
    @NotNull
    Observable<Response<JsonObject>> downloadCentralKYCDataAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This is a relative path under the base URL, with a json form field. uploadstatement below
     * shares the accountstatement prefix but ends in uploadstatement and uses multipart.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/applicant/{applicantId}/dranenia/accountstatement/generatelink")
    @NotNull
    Observable<Response<JsonObject>> generateVerifyBankStatementUrlLink(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * Each named RequestBody becomes a part named bankId, password, accountCategory or
     * serviceProvider, carrying that body's own content type. The unnamed list adds its prebuilt
     * parts unchanged. Parts go out in parameter order, so the file parts sit between password and
     * accountCategory.
     */
    @Multipart
    @POST("loan/application/{appId}/applicant/{applicantId}/dranenia/accountstatement/uploadstatement")
    @NotNull
    Observable<Response<JsonObject>> uploadstatement(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Part("bankId") @NotNull RequestBody bankId, @Part("password") @NotNull RequestBody password, @Part @NotNull List<MultipartBody.Part> parts, @Part("accountCategory") @NotNull RequestBody accountCategory, @Part("serviceProvider") @NotNull RequestBody serviceProvider);

    /**
     * This is a PUT with a json form field on the absolute verify/bank-account path.
     * getInitBankPennyDropAPI reads a sibling path, verify/initiate-bank, through a GET.
     */
    @FormUrlEncoded
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/verify/bank-account")
    @NotNull
    Observable<Response<JsonObject>> verifyBankAccountNumber(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This GET has no path or body parameters and uses the absolute /api/rest/app/notice path. The
     * notice list is returned as a raw JsonObject.
     */
    @GET("/api/rest/app/notice")
    @NotNull
    Observable<Response<JsonObject>> getImportantNoticeList(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * mode is a String path segment after valbemex. With no body parameter, the POST is sent with
     * an empty body.
     */
    @POST("loan/application/{appId}/valbemex/{mode}")
    @NotNull
    Observable<Response<JsonObject>> generateLorbenorVerificationUrlLink(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("mode") @NotNull String mode);

    /**
     * This is the same GET as getLoanApplicationById, with one extra X-Response-Type header taken
     * from the caller. Any change in the body's shape must still fit LoanApplication for Gson to
     * decode it.
     */
    @GET("loan/application/{appId}")
@NotNull
Observable<Response<LoanApplication>> getLoanApplicationByIdNew(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Header("X-Response-Type") @NotNull String xResponseType, @Path("appId") int appId);

    /**
     * This is the plain form of the loan/application/{appId} GET. The methods above and below
     * reuse this path but add headers or decode into a different class.
     */
    @GET("loan/application/{appId}")
    @NotNull
    Observable<Response<LoanApplication>> getLoanApplicationById(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * The two boolean headers are sent as the text true or false, so passing false still sends the
     * header rather than leaving it out. The rest of the request matches getLoanApplicationById.
     */
    @GET("loan/application/{appId}")
    @NotNull
    Observable<Response<LoanApplication>> getLoanApplicationByIdForFaceverification(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Header("generateLivenessSignedURL") boolean generateLivenessSignedUrl, @Header("generateFacematchSignedURL") boolean generateFacematchSignedUrl, @Path("appId") int appId);

    /**
     * This is a PUT to the cancel sub-path, carrying the json form field.
     */
    @FormUrlEncoded
    @PUT("loan/application/{appId}/cancel")
    @NotNull
    Observable<Response<JsonObject>> cancelLoanApp(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This GET reads the confirmation sub-path and decodes the body into ConfirmLoanDetails.
     */
    @GET("loan/application/{appId}/confirmation")
    @NotNull
    Observable<Response<ConfirmLoanDetails>> getConfirmLoanDetails(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * This sends the same GET as getLoanApplicationById but decodes into ConfirmLoanDetails. Gson
     * fills only the fields that class declares and ignores the rest of the body.
     */
    @GET("loan/application/{appId}")
    @NotNull
    Observable<Response<ConfirmLoanDetails>> getLoanApplicationByIdForConfirm(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * This uses the loan/service prefix instead of loan/application, with the same int appId
     * segment, and decodes into ActiveLoanDetails.
     */
    @GET("loan/service/{appId}")
    @NotNull
    Observable<Response<ActiveLoanDetails>> getActiveLoanDetailsById(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * This GET takes no path parameter; the fixed lmscutoff segment sits directly under
     * loan/application. The body is decoded into one LmsCutOffItem, not a list.
     */
    @GET("loan/application/lmscutoff")
    @NotNull
    Observable<Response<LmsCutOffItem>> getLmsCutOff(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * This is a bodiless POST to the relative logout path. The Authorization value passed here is
     * the only session data the request carries.
     */
    @POST("logout")
    @NotNull
    Observable<Response<JsonObject>> getUserLoggedOut(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * Both ids are int path segments, and no body parameter is declared, so an empty body is
     * posted. For example, appId 12 and offerId 5 give loan/application/12/offers/5.
     */
    @POST("loan/application/{appId}/offers/{offerId}")
    @NotNull
    Observable<Response<JsonObject>> updateLoanOfferSelected(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("offerId") int offerId);

    /**
     * This posts a json form field to the offers collection path. updateLoanOfferSelected posts
     * with no body to a path that ends in the offer id.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/offers")
    @NotNull
    Observable<Response<JsonObject>> updateLoanOfferSelectedNew(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("offerId") int offerId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * Retrofit treats annotation order as irrelevant, so putting POST before FormUrlEncoded has
     * the same effect as the reverse order used elsewhere. The body is decoded into
     * CreateLoanAppResponse.
     */
    @POST("alnotro/loan/application")
    @FormUrlEncoded
    @NotNull
    Observable<Response<CreateLoanAppResponse>> getNewLoanAppCreated(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * getTelnoNix issues the same GET. This one reads the body into OffersResponse, while that
     * one reads a List<OfferListData>. Which one parses depends on the shape of the returned body.
     */
    @GET("loan/application/{appId}/offers")
    @NotNull
    Observable<Response<OffersResponse>> getOffersList(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * The pincode is a String path segment. Any leading zero is sent unchanged, which an int
     * parameter written in decimal would drop.
     */
    @GET("master/pincode/{pincode}")
    @NotNull
    Observable<Response<PincodeData>> getPincodeData(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("pincode") @NotNull String pincode);

    /**
     * Decoding into a List means Gson expects a JSON array at the top level. If the server returns
     * an object, the decode fails and the Observable errors instead of emitting a Response.
     */
    @GET("loan/application/{appId}/offers")
    @NotNull
    Observable<Response<List<OfferListData>>> getTelnoNix(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * This GET goes to the absolute verify/initiate-bank path for one applicant.
     * verifyBankAccountNumber uses the sibling verify/bank-account path through a PUT.
     */
    @GET("/api/rest/loan/application/{appId}/applicant/{applicantId}/verify/initiate-bank")
    @NotNull
    Observable<Response<JsonObject>> getInitBankPennyDropAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This posts the json form field to the applicant's pan path and decodes the reply into
     * VerificationResponse, the same type the poll methods return.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/applicant/{applicantId}/pan")
    @NotNull
    Observable<Response<VerificationResponse>> getPanVerified(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * Ten methods in this interface send the same POST to loan/application/{appId}/poll, with the
     * same headers and a json field, and decode into VerificationResponse. The Java method name is
     * not sent, so only the json content tells the requests apart.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> getAadharVerified(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This request is identical to getAadharVerified: the same poll path, headers, json field and
     * VerificationResponse decoding.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> obnoVoAllowed(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * The type String fills the last path segment after esign/generate, and a json form field is
     * also sent. The reply is decoded into InitESignResponse rather than a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/esign/generate/{type}")
    @NotNull
    Observable<Response<InitESignResponse>> initateESign(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("type") @NotNull String type, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is another call on the shared poll path. Whatever eSign check it performs is set only
     * by the json object the caller builds.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> eSignAllowed(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This shares the poll path and request shape with eSignAllowed. The caller's json content is
     * the only thing that separates the two requests.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> eDocumentAllowed(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is a poll request identical in shape to the others. Its purpose on the server depends
     * only on the json field.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> valbeMexAllowed(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is the shared poll POST again. The bank-account status being asked for must be
     * expressed in the json object.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> getBankAccountVerificationStatus(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * The request is the same as getBankAccountVerificationStatus. Any difference between the two
     * lies only in the json passed in.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> getBankSubmitStatusVerified(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is the serviceability check tied to an application and applicant.
     * precheckPincodeWithoutApp sends the same form shape to location/serviceable with no ids, and
     * both decode into ResponsePreCheckPin.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/applicant/{applicantId}/serviceable")
    @NotNull
    Observable<Response<ResponsePreCheckPin>> precheckPincode(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This poll variant uses the same shape as the others. The valbemex status check is chosen by
     * the json field alone.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> getValbemexStatusVerification(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is the same poll POST again. Any manual-decision check it performs is encoded in the
     * json object, not in the path.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> valbemexManualDecisionPoll(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is a bodiless POST to the relative ekyc path, so an empty body is sent. The reply is a
     * raw JsonObject that the caller reads by key.
     */
    @POST("loan/application/{appId}/applicant/{applicantId}/ekyc")
    @NotNull
    Observable<Response<JsonObject>> fetchAddharVerificationLink(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This is a bodiless POST to okyc/generate, with the reply decoded into OkycModel.
     * updateOkycResponse writes back under the same okyc prefix with an added token segment.
     */
    @POST("loan/application/{appId}/applicant/{applicantId}/okyc/generate")
    @NotNull
    Observable<Response<OkycModel>> fetchOKYCData(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * The token String is percent-encoded into its own path segment between okyc and update, and
     * the PUT also carries a json form field.
     */
    @FormUrlEncoded
    @PUT("loan/application/{appId}/applicant/{applicantId}/okyc/{token}/update")
    @NotNull
    Observable<Response<JsonObject>> updateOkycResponse(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Path("token") @NotNull String token, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This GET is on the relative path. getValbemexStatusNewAPI reads the same valbemex prefix
     * from the absolute /api/rest path.
     */
    @GET("loan/application/{appId}/valbemex/details")
    @NotNull
    Observable<Response<JsonObject>> initateValbeMex(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * The absolute path is resolved from the host root, unlike initateValbeMex's relative one.
     */
    @GET("/api/rest/loan/application/{appId}/valbemex/status")
    @NotNull
    Observable<Response<JsonObject>> getValbemexStatusNewAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * This request is identical to postUserAnalytics: the same path, method, headers and json
     * field. Either name sends the same request.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/useranalytics")
    @NotNull
    Observable<Response<JsonObject>> sendAnalyticsData(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This has the same path and parameters as sendAnalyticsData. postUserAnalyticsWithUserId
     * sends analytics keyed by a user id instead of an application id.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/useranalytics")
    @NotNull
    Observable<Response<JsonObject>> postUserAnalytics(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * The leading slash resolves /app/{userId}/useranalytics from the host root, without the
     * /api/rest prefix that the other absolute paths carry and without the base URL's path.
     */
    @FormUrlEncoded
    @POST("/app/{userId}/useranalytics")
    @NotNull
    Observable<Response<JsonObject>> postUserAnalyticsWithUserId(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("userId") int userId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This sends the same json form shape as precheckPincode, but with no application or applicant
     * ids, on the relative location/serviceable path.
     */
    @FormUrlEncoded
    @POST("location/serviceable")
    @NotNull
    Observable<Response<ResponsePreCheckPin>> precheckPincodeWithoutApp(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This posts a json form field to the relative app/event path and returns a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("app/event")
    @NotNull
    Observable<Response<JsonObject>> saveEventAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is a parameterless GET on an absolute path. The available KYC options are returned as a
     * raw JsonObject for the caller to read.
     */
    @GET("/api/rest/app/available-kyc")
    @NotNull
    Observable<Response<JsonObject>> getAvailableKYCList(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform);

    /**
     * This GET reads insurance details for one applicant. submitInsuranceUserDetail sends a PUT
     * with a json field to the same path.
     */
    @GET("/api/rest/loan/application/{appId}/applicant/{applicantId}/insurance")
    @NotNull
    Observable<Response<JsonObject>> getInsuranceDetails(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * The Url parameter replaces the endpoint entirely: a full URL is used as-is, and a relative
     * one resolves against the base URL. No headers are attached. Streaming leaves the body
     * unbuffered, so the caller must read and close the ResponseBody.
     */
    @Streaming
    @GET
    @NotNull
    Observable<Response<ResponseBody>> downloadFile(@Url @NotNull String fileUrl);

    /**
     * This posts a json form field to the absolute simpleprogressivemaster path and returns a raw
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("/api/rest/master/simpleprogressivemaster")
    @NotNull
    Observable<Response<JsonObject>> addBankToMaster(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is the tenth method on the shared poll path, with the same headers, json field and
     * VerificationResponse decoding as the others.
     */
    @FormUrlEncoded
    @POST("loan/application/{appId}/poll")
    @NotNull
    Observable<Response<VerificationResponse>> getPelsaNoStatusApi(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId,@Field("json") @NotNull JSONObject jsonObject);

    /**
     * docName is a percent-encoded String segment after document/url under the loan/service
     * prefix, and a json form field is sent with it.
     */
    @POST("loan/service/{appId}/document/url/{docName}")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> getDocumentUrl(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("docName") @NotNull String docName, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is a form POST with a json field on an absolute path for one applicant.
     * submitPaytmPaymentStatusAPI and getPaymentHistoryListAPI use sibling paths keyed only by
     * appId.
     */
    @POST("/api/rest/loan/application/{appId}/applicant/{applicantId}/paytm/initiate")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> paytmGenerateTokenAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is a PUT with a json form field to the application-level status path; no applicant id
     * is involved.
     */
    @PUT("/api/rest/loan/application/{appId}/paytm/status")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> submitPaytmPaymentStatusAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This GET on the payments sub-path returns the history as a raw JsonObject.
     */
    @GET("/api/rest/loan/application/{appId}/paytm/payments")
    @NotNull
    Observable<Response<JsonObject>> getPaymentHistoryListAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * docId is a String path segment, percent-encoded. getGarreMexESignDocument reads the same
     * document path without the "/sign" suffix.
     */
    @POST("/api/rest/loan/application/{appId}/esign/document/{docId}/sign")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> verifyGarreMexESignDocument(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("docId") @NotNull String docId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This GET shares the path of verifyGarreMexESignDocument, minus the "/sign" suffix.
     */
    @GET("/api/rest/loan/application/{appId}/esign/document/{docId}")
    @NotNull
    Observable<Response<JsonObject>> getGarreMexESignDocument(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("docId") @NotNull String docId);

    /**
     * This is a PUT with a json form field to the okyc/aadhaar/mobile path for one applicant, on
     * the absolute /api/rest prefix.
     */
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/okyc/aadhaar/mobile")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> submitAadhaarRegisteredMobileAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This posts a json form field to the absolute distance-matrix path for the application.
     */
    @POST("/api/rest/loan/application/{appId}/distance-matrix")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> updateDistanceMatrixAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * The path has no ids, so the json form field carries all of the request data.
     */
    @POST("/api/rest/user/referral")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> updateUserReferralDataAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * userId here is an int written in decimal into the path, while getUserProfile takes its
     * userId as a String.
     */
    @POST("/api/rest/app/{userId}/feedback")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> submitUserFeedback(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("userId") int userId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * Each of the productId, query and comment RequestBodies becomes a named part. The list then
     * adds its prebuilt parts unchanged after them, in list order.
     */
    @Multipart
    @POST("support/raisequery")
    @NotNull
    Observable<Response<JsonObject>> sendQuery(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Part("productId") @NotNull RequestBody productId, @Part("query") @NotNull RequestBody query, @Part("comment") @NotNull RequestBody comment, @Part @NotNull List<MultipartBody.Part> parts);

    /**
     * This is a bodiless POST, so an empty body is sent to the absolute update-feedback-status
     * path.
     */
    @POST("/api/rest/loan/application/{appId}/applicant/{applicantId}/update-feedback-status")
    @NotNull
    Observable<Response<JsonObject>> updateApplicantFeedbackStatus(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This is a form POST with a json field. getCreditReportAPI reads the same creditreport path
     * through a GET.
     */
    @POST("/api/rest/loan/application/{appId}/creditreport")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> updateCreditReportAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This GET shares its path with updateCreditReportAPI and returns the report as a raw
     * JsonObject.
     */
    @GET("/api/rest/loan/application/{appId}/creditreport")
    @NotNull
    Observable<Response<JsonObject>> getCreditReportAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId);

    /**
     * This is a form POST with a json field to an absolute applicant path, with the reply kept as
     * a raw JsonObject.
     */
    @POST("/api/rest/loan/application/{appId}/applicant/{applicantId}/hyperverge")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> submitHypervergeDataAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This PUT with a json field writes to the insurance path that getInsuranceDetails reads.
     */
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/insurance")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> submitInsuranceUserDetail(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This is a bodiless PUT, so an empty body is sent to the absolute torvolin/eaadhaar path.
     */
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/torvolin/eaadhaar")
    @NotNull
    Observable<Response<JsonObject>> getEAadhaarFromTorvoLinAPI(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);

    /**
     * This has the same PUT shape as submitVoterIdToFetchUserDetail, with the last segment
     * ekyc/driving-license instead of ekyc/voter-id.
     */
    @PUT("/api/rest/loan/application/{appId}/applicant/{applicantId}/ekyc/driving-license")
    @FormUrlEncoded
    @NotNull
    Observable<Response<JsonObject>> submitDrivingLicenseToFetchUserDetail(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This POST with a json field goes to the same absolute path that getAppConsent reads with a
     * GET, but it returns a raw JsonObject instead of ConsentResponse.
     */
    @FormUrlEncoded
    @POST("/api/rest/user/consent")
    @NotNull
    Observable<Response<JsonObject>> submitNewLoanAppConsent(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Field("json") @NotNull JSONObject jsonObject);

    /**
     * This bodiless POST sends an empty body. It uses the relative path, unlike the absolute
     * torvolin path in getEAadhaarFromTorvoLinAPI.
     */
    @POST("loan/application/{appId}/applicant/{applicantId}/torvolin/start")
    @NotNull
    Observable<Response<JsonObject>> generateTorvoLinUrlLink(@Header("Accept") @NotNull String accept, @Header("appDetails") @NotNull String appDetails, @Header("alias") @NotNull String alias, @Header("GeoTag") @NotNull String geoTag, @Header("Authorization") @NotNull String authorization, @Header("DeviceId") @NotNull String deviceId, @Header("WlhAppId") @NotNull String wlhAppId, @Header("Platform") @NotNull String platform, @Path("appId") int appId, @Path("applicantId") int applicantId);
}
