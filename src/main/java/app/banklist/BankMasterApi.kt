package app.banklist

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem

/**
 * What LoanPreRequisitesActivity calls on its view model (BankMasterRepository).
 */
interface BankMasterApi {

    fun getMasterData(): LiveData<List<MasterDataItem>>
}
