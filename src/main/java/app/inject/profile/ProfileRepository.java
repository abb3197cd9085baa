/*
 * Contract for profile data calls. Most of its methods return LiveData, so callers observe results
 * instead of receiving them directly. The exceptions are getAppVersion, which returns a String
 * synchronously, and saveAppUser, which returns nothing. Requests take plain Strings or a
 * JSONObject.
 */
package app.inject.profile;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.entry.AppUser;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface ProfileRepository {

    /**
     * Both parameters are Strings, number then otp, so swapping them still compiles and only fails
     * at runtime.
     */
    @NotNull
    LiveData<String> fetchBranch(@NotNull String number, @NotNull String otp);

    /**
     * Takes email then otp, both Strings, so the compiler cannot catch an argument swap.
     */
    @NotNull
    LiveData<String> fetchPincodeDetails(@NotNull String email, @NotNull String otp);

    @NotNull
    LiveData<ProfileData> getProfileData(@NotNull String deviceId, @NotNull String userId);

    @NotNull
    LiveData<String> fetchLoanOffer(@NotNull String number);

    @NotNull
    LiveData<String> fetchLocality(@NotNull String email);

    @NotNull
    LiveData<String> getProfileStatus();

    /**
     * The four Strings alternate value and code: mobile, mobileOtp, email, emailOtp. Passing them
     * in any other order still compiles.
     */
    @NotNull
    LiveData<String> uploadDocument(@NotNull String mobile, @NotNull String mobileOtp, @NotNull String email, @NotNull String emailOtp);

    /**
     * Takes eleven values, all Strings, including deviceId, screenName and eventName. Argument order
     * matters because the compiler cannot catch two swapped Strings.
     */
    @NotNull
    LiveData<String> submitPersonalDetails(@NotNull String productId, @NotNull String wlhAppId, @NotNull String deviceId, @NotNull String screenName, @NotNull String eventName, @NotNull String eventMessage, @NotNull String imei, @NotNull String appsFlyerId, @NotNull String appsFlyerAdvertisingId, @NotNull String eventTime, @NotNull String appStore);

    @NotNull
    String getAppVersion();

    void saveAppUser(@NotNull AppUser appUser);

    /**
     * Unlike the other LiveData calls, this payload is wrapped in DataResponse<String>, so
     * observers must unwrap it. All five arguments are Strings, so their order must be kept by
     * hand.
     */
    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String apiAlias, @NotNull String userId, @NotNull String taskName, @NotNull String screenId, @NotNull String eventState);

    /**
     * Yields an EmployeeLookup built from a mobile value and a channel type; both are Strings, so
     * their order matters.
     */
    @NotNull
    LiveData<EmployeeLookup> lookupEmployee(@NotNull String mobile, @NotNull String channelType);

    @NotNull
    LiveData<String> saveProfileJson(@NotNull JSONObject jsonObject);
}
