package app.prinono.api;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Bank lookups returning PrinoNoModel lists. Each result arrives through LiveData, so callers
 * observe it rather than read it at once.
 */
public interface IfscBaseViewModel {
    @NotNull
    LiveData<List<PrinoNoModel>> getStates(@NotNull String bankName);
    @NotNull
    LiveData<List<PrinoNoModel>> getAreas(boolean externalSearch,@NotNull String bankName,
                                                       @NotNull String stateName,
                                                       @NotNull String cityName);


    /**
     * Looks up by a bank name and state name pair. Both must be non-null.
     */
    @NotNull
    LiveData<List<PrinoNoModel>> getCities(@NotNull String bankName, @NotNull String stateName);

}
