/*
 * Declares the OTP operations the app uses: generating and verifying one-time codes for login and
 * for registration, by email or by mobile, plus one login check that takes both channels at once.
 * Every method takes the same seven request-context strings first (version header, alias, geo tag,
 * authorization, device id, app id, platform), then the contact value and, for verify calls, the
 * code. Each returns LiveData wrapping a DataResponse of String, so callers observe the outcome
 * instead of blocking. Generate and verify methods come in matching pairs for each flow and
 * channel.
 */
package com.ralnenor.simplycash.data.remote.otp;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;

import org.jetbrains.annotations.NotNull;

public interface OtpRepository {
    /**
     * The two generate methods for login differ only in their last argument, an email address or a
     * mobile number.
     */
    @NotNull
    LiveData<DataResponse<String>> generateNewLoginOtpForEmailNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String email);

    @NotNull
    LiveData<DataResponse<String>> generateNewLoginOtpForMobileNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String mobile);

    /**
     * The register generate methods take exactly the same arguments as their login counterparts;
     * only the flow differs.
     */
    @NotNull
    LiveData<DataResponse<String>> generateNewRegisterOtpForEmailNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String email);

    @NotNull
    LiveData<DataResponse<String>> generateNewRegisterOtpForMobileNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String mobile);

    /**
     * Takes a mobile number with its own code and an email with its own code, unlike the
     * single-channel verify methods, which take one contact and one otp.
     */
    @NotNull
    LiveData<DataResponse<String>> verifyLoginOtpForEmailAndMobileNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String mobile, @NotNull String mobileOtp, @NotNull String email, @NotNull String emailOtp);

    @NotNull
    LiveData<DataResponse<String>> verifyLoginOtpForEmailNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String email, @NotNull String otp);

    @NotNull
    LiveData<DataResponse<String>> verifyLoginOtpForMobileNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String mobile, @NotNull String otp);

    /**
     * The register verify methods mirror the login ones argument for argument, so a caller
     * switching flows keeps the same values.
     */
    @NotNull
    LiveData<DataResponse<String>> verifyRegisterOtpForEmailNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String email, @NotNull String otp);

    @NotNull
    LiveData<DataResponse<String>> verifyRegisterOtpForMobileNew(@NotNull String versionHeader, @NotNull String alias, @NotNull String geoTag, @NotNull String authorization, @NotNull String deviceId, @NotNull String wlhAppId, @NotNull String platform, @NotNull String mobile, @NotNull String otp);
}
