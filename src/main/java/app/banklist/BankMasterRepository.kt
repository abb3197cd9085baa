/*
 * Requests the bank master list for the current product and exposes it as LiveData. getMasterData
 * builds a one-element JSON array as the filter. It sends this through remoteRepo, inherited from
 * LoanProcessViewModel, along with session, device, app, platform and location values from
 * preferences. Each response is then mapped to its payload list, or to null.
 */
package app.banklist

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

class BankMasterRepository(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) :
    LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),
    BankMasterApi {

    companion object {
    }

    private val loanRepo: LoanRepository = loanRepository

    private val appPref: AppPreferences = appPref
    private val locationPref = locationPreferences

    /**
     * Media type sent as the content type of the request made here.
     */
    private val jsonContentType = "application/vnd.app.resource-v1.0+json"

    override fun getMasterData(
    ): LiveData<List<MasterDataItem>> {
        val requestData = JSONArray()

        // productId and enach are sent as arrays even though each holds only one value.
        val productId = JSONArray().apply {
            put(appPref.productId)
        }

        val bankNach = JSONArray().apply {
            put("1")
        }

        val rqJson = JSONObject().apply {
            put("masterId", "karzaBank")
            put("filter", JSONObject().apply {
                put("productId", productId)
                put("enach", bankNach)
            })
        }

        // The body ends up as
        // [{"masterId":"karzaBank","filter":{"productId":[<productId>],"enach":["1"]}}].
        requestData.put(rqJson)

        return Transformations.map(
            remoteRepo.getMasterModuleData(
                jsonContentType,
                "LoanPreRequisitesActivity -Bank ifsc masters",
                locationPref.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                requestData
            )
        ) {
            toMasterList(it)
        }
    }

    /**
     * A failed response gives null rather than an empty list, so observers must handle null; a
     * null response throws at the non-null assertion.
     */
    private fun toMasterList(response: DataResponse<MutableList<MasterDataItem>>?): MutableList<MasterDataItem>? {
        return if (response!!.isSuccess) {
            response.payload
        } else null
    }

}
