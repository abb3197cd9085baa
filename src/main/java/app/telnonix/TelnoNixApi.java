/*
 * Repository contract, extending LoanProcessRepository, for loan offers and quotes. getOffers
 * streams the offers for an applicant, while the two quote methods build a String from required
 * ids and optional loan figures; every method returns a non-null LiveData.
 */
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
     * Ids are primitives and must be supplied; each offer figure is a boxed nullable value, so
     * callers may pass null where a figure is not known.
     */
    @NotNull
    LiveData<String> getLoanQuoteText(
            int applicationId,
            int loanId,
            int statusUiMapId,
            int inProgressUiMapId,
            @Nullable Integer loanDetailId,
            @Nullable Integer offerId,
            @Nullable Integer offerAccepted,
            @Nullable Double loanAmount,
            @Nullable Double emi,
            @Nullable Double tenure,
            @Nullable Double procFees,
            @Nullable Double loanAmountPayable,
            @Nullable Double interestAmount,
            @Nullable Double roi
            );

    /**
     * Takes the same ids as getLoanQuoteText but drops loanAmountPayable and interestAmount, and
     * puts procFees before emi and tenure, so argument lists must not be copied positionally
     * between the two calls.
     */
    @NotNull
    LiveData<String> getLoanQuoteSummary(
            int applicationId,
            int loanId,
            int statusUiMapId,
            int inProgressUiMapId,
            @Nullable Integer loanDetailId,
            @Nullable Integer offerId,
            @Nullable Integer offerAccepted,
            @Nullable Double loanAmount,
            @Nullable Double procFees,
            @Nullable Double emi,
            @Nullable Double tenure,
            @Nullable Double roi
    );
}
