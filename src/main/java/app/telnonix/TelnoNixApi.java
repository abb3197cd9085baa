package app.telnonix;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TelnoNixApi extends LoanProcessRepository {

    @NotNull
    LiveData<OffersResponse> getOffers(int applicantId);

    /**
     * Parameters of the same type sit side by side, so swapped arguments still compile. Callers
     * must match this exact order.
     */
    @NotNull
    LiveData<String> getLoanQuoteText(
            int applicantId,
            int processId,
            int applicationNumber,
            int tenure,
            @Nullable Integer schemeId,
            @Nullable Integer loanAmount,
            @Nullable Integer emi,
            @Nullable Double processingFee,
            @Nullable Double otherCharges,
            @Nullable Double totalDeductible,
            @Nullable Double totalAmount,
            @Nullable Double roi,
            @Nullable Double irr,
            @Nullable Double netAmount
            );

    @NotNull
    LiveData<String> getLoanQuoteSummary(
            int productId,
            int loanAmount,
            int tenure,
            int schemeId,
            @Nullable Integer loanAmount1,
            @Nullable Integer loanAmount2,
            @Nullable Integer loanAmount3,
            @Nullable Double emi,
            @Nullable Double loanAmount4,
            @Nullable Double processingFee,
            @Nullable Double otherCharges,
            @Nullable Double totalDeductible
    );
}
