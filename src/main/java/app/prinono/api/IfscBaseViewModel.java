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
    LiveData<List<PrinoNoModel>> getPrinoNoList(@NotNull String queryType);
    @NotNull
    LiveData<List<PrinoNoModel>> searchPrinoNo(boolean isFromBankName,@NotNull String input,
                                                       @NotNull String cityInput,
                                                       @NotNull String queryType);


    /**
     * Looks up by a bank name and IFSC code pair. Both must be non-null.
     */
    @NotNull
    LiveData<List<PrinoNoModel>> getPrinoNoByPair(@NotNull String bankName, @NotNull String ifscCode);

}
