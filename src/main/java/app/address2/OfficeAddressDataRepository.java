package app.address2;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.DataItem;
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.PincodeData;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public interface OfficeAddressDataRepository extends LoanProcessRepository {
   @NotNull
   LiveData<List<DataItem>> fetchDataItems(@NotNull String companyId, @NotNull String companyName);

   @NotNull
   LiveData<List<MasterDataItem>> fetchMasterData(@NotNull String stateIdFilter, @NotNull String cityIdFilter);

   /**
    * Either id may be null.
    */
   @NotNull
   LiveData<ProfileData> getProfileDetails(@Nullable String deviceId, @Nullable String userId);

   @NotNull
   LiveData<PincodeData> fetchPincodeData(@NotNull String pincode);

   /**
    * Four int ids come first in a fixed order, and swapping two of them still compiles. loanRemovedStepId
    * is boxed, so it may be null. Callers must handle JSONException.
    */
   @NotNull
   LiveData<String> submitOfficeAddress(int loanId, int applicantId, int loanStepId, int applicantStepId,
                                        @NotNull JSONArray addressModel, @Nullable Integer loanRemovedStepId) throws JSONException;

   /**
    * profileId may be null, but the array is required.
    */
   @NotNull
   LiveData<String> submitJsonArray(@Nullable String profileId, @NotNull JSONArray address) throws JSONException;
}
