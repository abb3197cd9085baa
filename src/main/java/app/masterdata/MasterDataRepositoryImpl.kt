/*
 * Builds a JSON request for bank master data filtered by the stored product id and sends it
 * through the remote repository, together with session, device and location values from
 * preferences. The reply is exposed as LiveData of MasterDataItem lists. Each call to
 * getMasterData creates a new body and a new mapped LiveData, and extractPayload turns each
 * response into its payload or null. getSource reads a stored bank icon URL.
 */
package app.masterdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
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

class MasterDataRepositoryImpl(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences,
) : LoanProcessViewModel(loanRepository,repo,locationPreferences,appPref), MasterDataViewModel {
    companion object
    /**
     * Passed as the first argument of every master module request.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * Failed responses become null rather than an error, so observers must treat null as no data.
     */
    private fun extractPayload(response: DataResponse<*>): List<MasterDataItem>? {
        return if (response.isSuccess) response.payload as List<MasterDataItem>? else null
    }

    override fun getMasterData(): LiveData<List<MasterDataItem>?> {
            // The body is an array holding one object, e.g.
            // [{"masterId":"karzaBank","filter":{"productId":[stored id],"enach":["1"]}}];
            // productId and enach are arrays even with one element.
            val masterModuleRequestBodyObj = JSONArray()
            var parameterObject = JSONObject()

            val productIdObj = JSONArray()
            productIdObj.put(appPref.productId)

            val enachObj = JSONArray()
            enachObj.put("1")

            parameterObject.put("masterId", "karzaBank")

            var filterObject = JSONObject()
            filterObject.put("productId", productIdObj)
            filterObject.put("enach", enachObj)
            parameterObject.put("filter", filterObject)

           masterModuleRequestBodyObj.put(parameterObject)

            "Request Param : $masterModuleRequestBodyObj"

            // The mapping runs each time the repository LiveData emits while observed, passing
            // every DataResponse through extractPayload.
            return Transformations.map(
                repo.getMasterModuleData(
                    contentType,
                    "Dranenia Selection -Bank ifsc masters",
                    locationPreferences.locationInString,
                    appPref.sessionToken,
                    appPref.deviceId,
                    appPref.wlhAppId,
                    appPref.platform,
                    masterModuleRequestBodyObj
                )
            ) { response ->
                extractPayload(response)
            }
        }

    override fun getSource(): String {
        return appPref.defaultBankIconUrl
    }
}
