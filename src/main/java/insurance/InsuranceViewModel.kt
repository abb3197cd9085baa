/*
 * Serves the insurance step through LoanRepository. Each call sends a fixed alias with the session
 * headers and location read from preferences at that moment, and maps the repository's LiveData
 * with Transformations.map. The quote and nominee calls answer the server's text or null, while
 * initESign always answers an InitESignResponse and falls back to a message when there is no
 * payload. The relationship master comes from getProductMasterList, inherited from
 * LoanUtilViewModel.
 */
package insurance

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONObject

/**
 * The insurance step: the quote of an application, the nominee details, the relationship master
 * and the e-sign start when insurance is declined.
 */
class InsuranceViewModel(
    private val loanRepository: LoanRepository,
    private val remoteRepository: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : LoanUtilViewModel(loanRepository, remoteRepository, locationPreferences, appPref), InsuranceDataSource {

    /**
     * Media type sent with the e-sign, quote and nominee requests.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * The nominee relationship master (relationshipType) of the stored product.
     */
    override fun getMasterData(): LiveData<List<MasterDataItem>?> =
        getProductMasterList("Insurance-Relationship Master List", ApiFeilds.RELATIONSHIP_TYPE)

    override fun initESign(
        appId: Int,
        applicantId: Int,
        type: String,
        isInsuranceRejected: String
    ): LiveData<InitESignResponse> {
        return Transformations.map(
            loanRepository.getEsignInititated(
                contentType,
                "Insurance-Init ESign",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                applicantId,
                type,
                isInsuranceRejected
            )
        ) { value ->
            when {
                // The stage-reversal code is checked first, so it wins even over a response that
                // carries a payload, and the answer is an InitESignResponse whose only set value
                // is STAGE_REVERSAL_REQUESTED.
                value.statusCode == Constants.STAGE_REVERSAL_CODE ->
                    InitESignResponse(null, null, Constants.STAGE_REVERSAL_REQUESTED)
                // A non-null payload is returned as is, even when isError is set, because this
                // case is tested before the error case.
                value.payload != null -> value.payload!!
                // With no payload, an error response passes its errorString on, and anything else
                // gets the fixed retry message below.
                value.isError -> InitESignResponse(null, null, value.errorString)
                else -> InitESignResponse(null, null, "Something went wrong !,please try again")
            }
        }
    }

    /**
     * The insurance quote as the server's JSON text, or null when the call failed.
     */
    override fun fetchInsuranceStatus(appId: Int, applicantId: Int): LiveData<String?> {
        // The quote request carries no body, only the application and applicant ids after the
        // headers.
        return Transformations.map(
            loanRepository.getInsuranceDetails(
                contentType,
                "Insurance-Get Insurance Details",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                applicantId
            )
        ) { response -> stringPayload(response) }
    }

    /**
     * The server's JSON reply, or null when the call failed.
     */
    override fun submitInsurance(
        appId: Int,
        applicantId: Int,
        esignType: String,
        nomineeName: String,
        nomineeDob: String,
        nomineeRelation: String,
        nomineeMobile: String
    ): LiveData<String?> {
        // Nominee fields go into the body under ApiFeilds keys exactly as the caller gave them,
        // with no checks, and esignType is sent under TYPE.
        val body = JSONObject()
        body.put(ApiFeilds.TYPE, esignType)
        body.put(ApiFeilds.NOMINEE_NAME, nomineeName)
        body.put(ApiFeilds.NOMINEE_DOB, nomineeDob)
        body.put(ApiFeilds.NOMINEE_RELATION_TYPE_ID, nomineeRelation)
        body.put(ApiFeilds.NOMINEE_MOBILE, nomineeMobile)
        return Transformations.map(
            loanRepository.submitInsuranceUserDetail(
                contentType,
                "Insurance-Submit Nominee Details",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                applicantId,
                body
            )
        ) { response -> stringPayload(response) }
    }

    /**
     * On success the payload must be a String or null, because any other type makes this cast
     * throw a ClassCastException inside the mapping.
     */
    private fun stringPayload(response: DataResponse<*>): String? =
        if (response.isSuccess) response.payload as String? else null
}
