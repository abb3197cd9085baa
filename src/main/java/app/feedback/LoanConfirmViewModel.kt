package app.feedback

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What ObnoVoActivity calls on its view model (ObnoVoViewModel); the loan-details and analytics
 * calls come from LoanProcessRepository.
 */
interface LoanConfirmViewModel : LoanProcessRepository {

    fun confirmLoan(loanId: Int, uiMapId: Int): LiveData<String>

    fun getConfirmLoanDetails(loanId: Int): LiveData<ConfirmLoanDetails>
}
