package bankverification

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository
import org.json.JSONObject

/**
 * What BankAccountDetailsActivity calls on its view model (app.loan.bank.BankAccountVerifier); the
 * loan-details, status-update and event calls come from LoanProcessRepository.
 */
interface BankVerificationContract : LoanProcessRepository {

    fun fetchPennyDropStatus(loanId: Int, sectionID: Int): LiveData<String?>

    fun verifyBankAccount(loanId: Int, sectionID: Int, jsonObject: JSONObject): LiveData<String?>
}
