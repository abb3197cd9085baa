/*
 * Declares the Retrofit endpoints for OTP work: four form-encoded POSTs covering generate and
 * verify for the login and register flows. The {channel} path segment picks the delivery channel,
 * so one method serves every channel. Each call sends the same eight headers and one form field
 * named json. Results come back as an RxJava Observable of a Retrofit Response: generate calls
 * yield an OtpGenerateResponse, login verification an AppUser, and register verification a
 * RegisterOtpVerifyResponse.
 */
package com.ralnenor.simplycash.data.remote.otp;

import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.data.remote.otp.model.OtpGenerateResponse;
import com.ralnenor.simplycash.data.remote.otp.model.RegisterOtpVerifyResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OtpService {
    /**
     * Because the Observable emits a Response, a non-2xx reply arrives as a value whose
     * isSuccessful() is false rather than as an error; network failures still reach onError. The
     * JSONObject is turned into form text by Retrofit's string conversion, which by default uses
     * its toString().
     */
    @NotNull
    @FormUrlEncoded
    @POST(value="app/login/otp/{channel}/generate")
    public Observable<Response<OtpGenerateResponse>> getLoginOtp(@Header(value="Accept") @org.jetbrains.annotations.NotNull String accept, @Header(value="appDetails") @org.jetbrains.annotations.NotNull String appDetails, @Header(value="alias") @org.jetbrains.annotations.NotNull String alias, @Header(value="GeoTag") @org.jetbrains.annotations.NotNull String geoTag, @Header(value="Authorization") @org.jetbrains.annotations.NotNull String authorization, @Header(value="DeviceId") @org.jetbrains.annotations.NotNull String deviceId, @Header(value="WlhAppId") @org.jetbrains.annotations.NotNull String wlhAppId, @Header(value="Platform") @org.jetbrains.annotations.NotNull String platform, @Path(value="channel") @org.jetbrains.annotations.NotNull String channel, @Field(value="json") @org.jetbrains.annotations.NotNull JSONObject json);

    /**
     * Same headers, channel and json field as the login generate call; only the register path
     * differs.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value="app/register/otp/{channel}/generate")
    public Observable<Response<OtpGenerateResponse>> getRegisterOtp(@Header(value="Accept") @org.jetbrains.annotations.NotNull String accept, @Header(value="appDetails") @org.jetbrains.annotations.NotNull String appDetails, @Header(value="alias") @org.jetbrains.annotations.NotNull String alias, @Header(value="GeoTag") @org.jetbrains.annotations.NotNull String geoTag, @Header(value="Authorization") @org.jetbrains.annotations.NotNull String authorization, @Header(value="DeviceId") @org.jetbrains.annotations.NotNull String deviceId, @Header(value="WlhAppId") @org.jetbrains.annotations.NotNull String wlhAppId, @Header(value="Platform") @org.jetbrains.annotations.NotNull String platform, @Path(value="channel") @org.jetbrains.annotations.NotNull String channel, @Field(value="json") @org.jetbrains.annotations.NotNull JSONObject json);

    /**
     * A successful login verification yields an AppUser body, unlike register verification, which
     * yields its own response type.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value="app/login/otp/{channel}/verify")
    public Observable<Response<AppUser>> verifyLoginOtp(@Header(value="Accept") @org.jetbrains.annotations.NotNull String accept, @Header(value="appDetails") @org.jetbrains.annotations.NotNull String appDetails, @Header(value="alias") @org.jetbrains.annotations.NotNull String alias, @Header(value="GeoTag") @org.jetbrains.annotations.NotNull String geoTag, @Header(value="Authorization") @org.jetbrains.annotations.NotNull String authorization, @Header(value="DeviceId") @org.jetbrains.annotations.NotNull String deviceId, @Header(value="WlhAppId") @org.jetbrains.annotations.NotNull String wlhAppId, @Header(value="Platform") @org.jetbrains.annotations.NotNull String platform, @Path(value="channel") @org.jetbrains.annotations.NotNull String channel, @Field(value="json") @org.jetbrains.annotations.NotNull JSONObject json);

    /**
     * Takes the same arguments as verifyLoginOtp; only the path and the response type differ.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value="app/register/otp/{channel}/verify")
    public Observable<Response<RegisterOtpVerifyResponse>> verifyRegisterOtp(@Header(value="Accept") @org.jetbrains.annotations.NotNull String accept, @Header(value="appDetails") @org.jetbrains.annotations.NotNull String appDetails, @Header(value="alias") @org.jetbrains.annotations.NotNull String alias, @Header(value="GeoTag") @org.jetbrains.annotations.NotNull String geoTag, @Header(value="Authorization") @org.jetbrains.annotations.NotNull String authorization, @Header(value="DeviceId") @org.jetbrains.annotations.NotNull String deviceId, @Header(value="WlhAppId") @org.jetbrains.annotations.NotNull String wlhAppId, @Header(value="Platform") @org.jetbrains.annotations.NotNull String platform, @Path(value="channel") @org.jetbrains.annotations.NotNull String channel, @Field(value="json") @org.jetbrains.annotations.NotNull JSONObject json);
}
