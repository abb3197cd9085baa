package app.offer.ui;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.loan.model.OfferListData;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The offer screen's view model: the offer list, the selected offer and the accepted offer.
 */
public interface OfferViewModelBase extends LoanProcessRepository {

    @NotNull
    LiveData<List<OfferListData>> getOfferList(int applicationId);

    @NotNull
    LiveData<String> selectOffer(int applicationId, int offerId);

    @NotNull
    LiveData<String> submitOffer(int applicationId, int applicantId, int completedStepId, int inProgressStepId, @Nullable Integer offerId, int isOfferAccepted);
}
