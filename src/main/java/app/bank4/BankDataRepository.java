/*
 * Declares the data calls used during bank selection, on top of LoanProcessRepository. Each method
 * declared here returns a non-null LiveData, so callers observe a value that arrives later rather
 * than getting it at once. The calls cover master data, a profile looked up by user and device,
 * bank-name lookup, bank-account submission and data items scoped to one company.
 */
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

    @NotNull LiveData<ProfileData> getProfileDetails(@NotNull String userId, @NotNull String deviceId);

    /**
     * profileId and companyId may be null here, unlike getProfileDetails.
     */
    @NotNull LiveData<String> fetchBankName(@Nullable String profileId, @Nullable String companyId);

    @NotNull LiveData<String> submitBankAccount(int loanId, int applicantId, @Nullable String occupationId, @Nullable String companyId, @Nullable String companyOther, @NotNull String loanDetailsId);

    @NotNull LiveData<List<DataItem>> getDataItems(@NotNull String companyId, @NotNull String companyName);
}
