/*
 * Extends LoanProcessRepository with insurance operations, and each one returns its result as
 * observable LiveData. The operations load master data, start an e-signature, read the insurance
 * status and submit nominee details.
 */
package insurance;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InsuranceDataSource extends LoanProcessRepository {

    @NotNull
    LiveData<List<MasterDataItem>> getMasterData();

    /**
     * The rejection flag is passed as a String, not a boolean.
     */
    @NotNull
    LiveData<InitESignResponse> initESign(
            int appId,
            int applicantId,
            @NotNull String type,
            @NotNull String isInsuranceRejected);

    @NotNull
    LiveData<String> fetchInsuranceStatus(
            int appId,
            int applicantId);

    /**
     * Every nominee field is a String, including the date of birth and the mobile number, so their
     * formats are left to the implementation.
     */
    @NotNull
    LiveData<String> submitInsurance(
            int appId,
            int applicantId,
            @NotNull String esignType,
            @NotNull String nomineeName,
            @NotNull String nomineeDob,
            @NotNull String nomineeRelation,
            @NotNull String nomineeMobile);

}
