package loan.bank

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What the add-bank-name screen asks of its view model, beside the loan-process calls: add a bank
 * to the master list; the answer is the server's text or an error message.
 */
interface AddBankViewModel : LoanProcessRepository {

    fun addBankName(bankName: String): LiveData<String>
}
