/*
 * Declares the personal-details operations on top of the loan-process calls; each one returns a
 * non-null LiveData that the screen observes for the result.
 */
package app.personaldetails.data;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin;
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

/**
 * The personal details screen's view model: masters, profile, PAN check, pincode check and the
 * two submissions (loan application and profile).
 */
public interface AppViewModel extends LoanProcessRepository {

    /**
     * All three ids are plain ints, so none of them may be null.
     */
    @NotNull
    LiveData<ResponsePreCheckPin> checkPincode(int appId, int applicantId, int pincodeId);

    /**
     * Both filters must be non-null; what an empty filter selects is left to the implementation.
     */
    @NotNull
    LiveData<List<MasterDataItem>> getStateCityMasterData(@NotNull String stateIdFilter, @NotNull String cityIdFilter);

    @NotNull
    LiveData<List<MasterDataItem>> getMasterData(@NotNull String key, @NotNull String alias);

    /**
     * Both ids may be null, so implementations must cope with a missing device id or user id.
     */
    @NotNull
    LiveData<ProfileData> getProfileDetails(@Nullable String deviceId, @Nullable String userId);

    @NotNull
    LiveData<VerificationResponse> verifyPan(@NotNull String panNumber, int id, int idType);

    @NotNull
    LiveData<List<MasterDataItem>> getRelationshipTypes();

    /**
     * Every String and JSONArray argument is required; relationshipId alone may be null, since it
     * is a boxed Integer.
     */
    @NotNull
    LiveData<String> submitPersonalDetails(int loanId, int applicantId, int completedStepId, int inProgressStepId,
                                           @NotNull String motherName, @NotNull String dob, @NotNull JSONArray termsArray,
                                           @NotNull JSONArray addressModel, @Nullable Integer relationshipId,
                                           @NotNull String panId, @NotNull String pan, @NotNull String careOfId,
                                           @NotNull String careOfName, @NotNull String selectedLanguageId);

    /**
     * The opposite of submitPersonalDetails: every text field may be null, and only the address
     * array is required.
     */
    @NotNull
    LiveData<String> updatePersonalDetails(@Nullable String userId, @Nullable String fName, @Nullable String mName,
                                           @Nullable String lName, @Nullable String motherName, @NotNull JSONArray address,
                                           @Nullable String dob, @Nullable String panNo, @Nullable String careOfType,
                                           @Nullable String careOfName);
}
