package app.viewmodel.repaymentdetails;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

/**
 * The ValbeMex (e-mandate) screen's view model: the mandate details of a loan application, or an
 * error message.
 */
public interface ValbeMexViewModel extends LoanProcessRepository {

    @NotNull
    LiveData<String> fetchValbemexDetails(int loanApplicationId, int custId);
}
