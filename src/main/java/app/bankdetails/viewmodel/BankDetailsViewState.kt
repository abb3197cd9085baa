package app.bankdetails.viewmodel

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What the bank details screen asks of its view model, beside the loan-process calls of
 * LoanProcessRepository.
 */
interface BankDetailsViewState : LoanProcessRepository {

    /** The icon shown for a bank that has none of its own. */
    val defaultBankIcon: String

    fun saveBankDetails(
        appId: Int,
        applicantId: Int,
        uiMapId: Int,
        bankAccountId: Int?,
        bankId: String,
        bankName: String,
        accountNumber: String,
        ifsc: String,
        accountHolderName: String,
        upiId: String
    ): LiveData<String>

    fun completeStep(uiMapId: Int, appId: Int, applicantId: Int): LiveData<String>

    fun fetchIfscDetails(externalSearch: Boolean, ifsc: String): LiveData<List<PrinoNoModel>?>

    fun fetchBanks(): LiveData<List<MasterDataItem>?>
}
