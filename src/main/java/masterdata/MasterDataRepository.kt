/*
 * Requests bank master records for bank selection and exposes them as LiveData. getBanks builds a
 * JSON filter from the stored product id and a fixed enach value, then sends it through
 * RemoteRepository.getMasterModuleData with location, session, device, app id and platform values
 * read from preferences. Each response is mapped to a list of MasterDataItem, or to null when the
 * call fails. The class subclasses LoanProcessViewModel and fulfils SelectBankViewModel through
 * getBanks.
 */
package masterdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import bankselection.SelectBankViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

class MasterDataRepository constructor(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),
    SelectBankViewModel {

    companion object {
        /**
         * This media type is passed as the first argument of the master-data request.
         */
        private const val vendorContentType = "application/vnd.app.resource-v1.0+json"
    }

    /**
     * The payload is cast without checking its elements, so a wrong element type surfaces only
     * when an item is used. A successful response with a null payload also yields null.
     */
    private fun parseMasterData(response: DataResponse<*>): List<MasterDataItem>?{
        return when{
            response.isSuccess -> response.payload as List<MasterDataItem>?
            else -> null
        }
    }

    override fun getBanks(): LiveData<List<MasterDataItem>?> {
        // The built body looks like
        // [{"masterId":"karzaBank","filter":{"productId":[<productId>],"enach":["1"]}}], a
        // one-element array holding a single master query.
        val jsonMasterRequestPayload = JSONArray()
        val requestPayload = JSONObject()
        val productId = JSONArray()
        productId.put(appPref.productId)
        val enachId = JSONArray()
        enachId.put("1")
        requestPayload.put("productId", productId)
        requestPayload.put("enach", enachId)
        val bankMaster = JSONObject()
        bankMaster.put("masterId", "karzaBank")
        bankMaster.put("filter", requestPayload)
        jsonMasterRequestPayload.put(bankMaster)
        // Transformations.map applies parseMasterData to each response emitted by the source
        // LiveData, and only while the result is observed.
        return Transformations.map(repo.getMasterModuleData(
            vendorContentType,
            "NewBankSelection -Bank ifsc masters",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            jsonMasterRequestPayload
        )) { parseMasterData(response = it) }
    }
}
