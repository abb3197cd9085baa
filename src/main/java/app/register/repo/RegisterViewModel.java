package app.register.repo;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * The register screen's view model: OTPs for the mobile number and the e-mail, the registration,
 * the referral (CV) data and the screen events. Each call gives one string, a success marker or
 * text to show.
 */
public interface RegisterViewModel {

    @NotNull
    LiveData<String> saveCvData(@NotNull JSONObject json);

    @NotNull
    LiveData<String> sendEmailOtp(@NotNull String email);

    @NotNull
    LiveData<String> sendMobileOtp(@NotNull String number);

    @NotNull
    LiveData<String> verifyMobileOtp(@NotNull String number, @NotNull String otp);

    @NotNull
    LiveData<String> verifyEmailOtp(@NotNull String email, @NotNull String otp);

    @NotNull
    LiveData<String> saveEventData(@NotNull String productId, @NotNull String wlhAppId, @NotNull String deviceId,
                                   @NotNull String screenName, @NotNull String eventName, @NotNull String eventMessage,
                                   @NotNull String imei, @NotNull String appsFlyerId, @NotNull String appsFlyerAdvertisingId,
                                   @NotNull String eventTime, @NotNull String appStore);

    @NotNull
    LiveData<String> registerUser(@NotNull String emailClientId, @NotNull String numberClientId, boolean emailFlag,
                                  boolean numberFlag);
}
