package bankselection

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What the select-bank screen asks of its view model, beside the loan-process calls: the banks of
 * the master list (null when they could not be fetched). It is the screen's own interface with the
 * loan-process calls joined to it, so the view model the module makes is the screen's view model.
 */
interface SelectBankViewModel : LoanProcessRepository, app.selectbank.viewmodel.SelectBankViewModel {

    override fun getBanks(): LiveData<List<MasterDataItem>?>
}
