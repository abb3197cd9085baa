package app.inject.profile;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.data.remote.entry.AppUser;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Remote calls return a non-null LiveData. getAppVersion and saveAppUser are the only synchronous
 * members.
 */
public interface ProfileRepository {

    @NotNull
    LiveData<String> fetchBranch(@NotNull String pincode, @NotNull String cash);

    @NotNull
    LiveData<String> fetchPincodeDetails(@NotNull String pincode, @NotNull String branchApi);

    @NotNull
    LiveData<ProfileData> getProfileData(@NotNull String source, @NotNull String ifsc);

    @NotNull
    LiveData<String> fetchLoanOffer(@NotNull String loanType);

    @NotNull
    LiveData<String> fetchLocality(@NotNull String ifsc);

    @NotNull
    LiveData<String> getProfileStatus();

    @NotNull
    LiveData<String> uploadDocument(@NotNull String type, @NotNull String fileName, @NotNull String ifsc, @NotNull String branch);

    /**
     * Takes eleven values, all Strings, including amount, tenure and income. Argument order
     * matters because the compiler cannot catch two swapped Strings.
     */
    @NotNull
    LiveData<String> submitPersonalDetails(@NotNull String amount, @NotNull String tenure, @NotNull String referCode, @NotNull String dob, @NotNull String maritalStatus, @NotNull String pincode, @NotNull String loanPurpose, @NotNull String gender, @NotNull String email, @NotNull String occupation, @NotNull String monthlyIncome);

    @NotNull
    String getAppVersion();

    void saveAppUser(@NotNull AppUser createAppUser);

    @NotNull
    LiveData<DataResponse<String>> sendAnalyticsDataByUserId(@NotNull String deviceId, @NotNull String s, @NotNull String pincode, @NotNull String branchCode, @NotNull String cash);

    @NotNull
    LiveData<EmployeeLookup> lookupEmployee(@NotNull String loanType, @NotNull String s);

    @NotNull
    LiveData<String> saveProfileJson(@NotNull JSONObject jsonObject);
}
