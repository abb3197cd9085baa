package app.selectbank.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The select bank screen's view model: the bank masters to choose from.
 */
public interface SelectBankViewModel {

    @NotNull
    LiveData<List<MasterDataItem>> getBanks();
}
