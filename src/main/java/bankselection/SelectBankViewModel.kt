package bankselection

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What the select-bank screen asks of its view model, beside the loan-process calls: the banks of
 * the master list (null when they could not be fetched).
 */
interface SelectBankViewModel : LoanProcessRepository {

    fun getBanks(): LiveData<List<MasterDataItem>?>
}
