/*
 * Declares a branch search over bank, state, city and address inputs, returning matching
 * PrinoNoModel entries through LiveData that callers observe.
 */
package app.search;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BankBranchSource {
    @NotNull
    LiveData<List<PrinoNoModel>> searchBranches(boolean externalSearch, @NotNull String bankId,
                                                   @NotNull String stateId,
                                                   @NotNull String cityId,
                                                   @NotNull String address);
}
