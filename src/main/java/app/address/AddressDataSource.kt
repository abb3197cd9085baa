/*
 * Both lookups return LiveData, so EditAddressActivity observes the master list filtered by state
 * and city ids, and the details of a pincode.
 */
package app.address

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PincodeData

/**
 * What EditAddressActivity calls on its view model (AddressDataViewModel).
 */
interface AddressDataSource {

    fun getMasterData(stateIdFilter: String, cityIdFilter: String): LiveData<List<MasterDataItem>?>

    fun getPincodeDetails(pincode: String): LiveData<PincodeData>
}
