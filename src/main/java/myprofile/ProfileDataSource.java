package myprofile;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Both methods return non-null LiveData. getMasterData takes state id first, city id second.
 */
public interface ProfileDataSource {
    @NotNull
    LiveData<ProfileData> getProfile();

    @NotNull
    LiveData<List<MasterDataItem>> getMasterData(@NotNull String stateId, @NotNull String cityId);
}
