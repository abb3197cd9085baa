package upload

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository
import java.io.File

/**
 * What the upload-statement screen asks of its view model, beside the loan-process calls: upload
 * the bank statement files; the answer is the server's text or an error message.
 */
interface BankStatementUploader : LoanProcessRepository {

    fun uploadBankStatements(
        appId: Int,
        applicantId: Int,
        bankId: String,
        password: String,
        list: List<File>?,
        accountCategory: String,
        serviceprovider: String
    ): LiveData<String>
}
