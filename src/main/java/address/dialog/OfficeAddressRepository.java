/*
 * Extends LoanProcessRepository with the lookups used for address entry: company data items, state
 * and city master data, profile details and pincode data. It also submits and updates address
 * lists passed as JSONArray. Results come back as LiveData to observe.
 */
package address.dialog;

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

public interface OfficeAddressRepository extends LoanProcessRepository {
    @NotNull
    LiveData<List<DataItem>> getDataItems(@NotNull String companyId, @NotNull String companyName);

    @NotNull
    LiveData<List<MasterDataItem>> getMasterData(@NotNull String stateId, @NotNull String cityId);

    /**
     * userId and token may be null, unlike the string arguments of the other lookups.
     */
    @NotNull
    LiveData<ProfileData> getProfileDetails(@Nullable String userId, @Nullable String token);

    @NotNull
    LiveData<PincodeData> getPincodeData(@NotNull String pincode);

    @NotNull
    LiveData<String> submitAddress(int appId, int applicantId, int completedUiMapId, int inProgressUiMapId, @NotNull JSONArray addresses, @Nullable Integer addressId, @NotNull String source);

    /**
     * Declares JSONException, so callers must catch or rethrow it.
     */
    @NotNull
    LiveData<String> updateAddress(@Nullable String userId, @NotNull JSONArray addresses) throws JSONException;
}
