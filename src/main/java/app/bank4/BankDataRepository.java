package app.bank4;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.DataItem;
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BankDataRepository extends LoanProcessRepository {

    @NotNull LiveData<List<MasterDataItem>> getMasterData();

    @NotNull LiveData<ProfileData> getProfileDetails(@NotNull String appId, @NotNull String applicantId);

    /**
     * Both ids may be null here, unlike getProfileDetails.
     */
    @NotNull LiveData<String> fetchBankName(@Nullable String appId, @Nullable String applicantId);

    /**
     * Unlike the lookups above, this takes both ids as int, so callers holding strings must
     * convert them first.
     */
    @NotNull LiveData<String> submitBankAccount(int appId, int applicantId, @Nullable String bankName, @Nullable String accountNumber, @Nullable String ifscCode, @NotNull String stepNo);

    @NotNull LiveData<List<DataItem>> getDataItems(@NotNull String apiContext, @NotNull String moduleContext);
}
