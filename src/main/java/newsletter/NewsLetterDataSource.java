/*
 * Data contract returning LiveData for a profile and for fetched content; all three fetchContent
 * arguments may be null.
 */
package newsletter;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NewsLetterDataSource {
    @NotNull
    LiveData<ProfileData> getProfile();

    @NotNull
    LiveData<String> fetchContent(@Nullable String id, @Nullable String isSubscribed, @Nullable String email);
}
