/*
 * Declares master data access on top of LoanProcessRepository: a LiveData list of MasterDataItem
 * entries and a non-null source string.
 */
package app.masterdata;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MasterDataViewModel extends LoanProcessRepository {
    @NotNull
    LiveData<List<MasterDataItem>> getMasterData();

    @NotNull
    String getSource();
}
