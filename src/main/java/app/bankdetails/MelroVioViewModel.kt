package app.bankdetails

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What BankAccountDetailsPollingActivity calls on its view model (BankAccountVerificationViewModel);
 * the loan-details call comes from LoanProcessRepository.
 */
interface MelroVioViewModel : LoanProcessRepository {

    fun pollBankVerification(attemptsCount: Int): LiveData<VerificationResponse>
}
