package app.profile;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

/**
 * The edit profile screen's view model: the profile, the state and city masters, and the update.
 */
public interface EditProfileContract {

    @NotNull
    LiveData<String> updateProfile(@Nullable String id, @Nullable String alternateMobileNo, @Nullable String profilePhoto,
                                   @NotNull JSONArray address);

    @NotNull
    LiveData<ProfileData> getProfileData();

    @NotNull
    LiveData<List<MasterDataItem>> getMasterData(@NotNull String stateIdFilter, @NotNull String cityIdFilter);
}
