/*
 * Implements VirtualIdApi on top of LoanUtilViewModel. getVerificationStatus sends a
 * loan-application update that records an Aadhaar identity value for one applicant and marks one
 * UI map step as completed. requestLoanDetails fetches a loan application by id. Both pass
 * location, session token, device id, app id and platform from the stored preferences to the
 * repository. Both map the resulting DataResponse LiveData so that a failure becomes the server's
 * error text or a fixed generic message.
 */
package app.injection.virtualid

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

import org.json.JSONArray
import org.json.JSONObject

class LoanApplicationRepositoryImpl(repo:RemoteRepository,loanRepository: LoanRepository,loanPreferences: LoanPreferences,appPref: AppPreferences,locationPreferences: LocationPreferences,userPreferences: UserPreferences) :
    LoanUtilViewModel(loanRepository,repo,locationPreferences,appPref),
    VirtualIdApi {

    private val remoteRepository: RemoteRepository
    private val loanRepository: LoanRepository
    private val appPreferences: AppPreferences
    private val locationPreferences: LocationPreferences

    init {
            this.remoteRepository = repo
            this.loanRepository = loanRepository
            this.appPreferences = appPref
            this.locationPreferences = locationPreferences
        }

    private val CONTENT_TYPE = "application/vnd.app.resource-v1.0+json"

    /**
     * Builds a body such as
     * {"id":12,"uiMap":[{"id":3,"status":"Completed"}],"applicant":[{"id":7,"identity":[{"identityName":"AADHAAR","id":5,"identityValue":"…"}]}]}
     * for loanId 12, applicant 7, uiMapId 3 and identityId "5".
     */
    override fun getVerificationStatus(loanId: Int, apllicantId: Int, uiMapId:Int, identityId:String, vidValue:String): LiveData<String> {
        var root: JSONObject = JSONObject()
        var applicantDetailsMap: JSONObject = JSONObject()

        root.put("id", loanId)

        applicantDetailsMap.put("id", apllicantId)
        var identity: JSONObject = JSONObject()
        identity.put("identityName","AADHAAR")
        // An empty identityId leaves out the identity's id key. A non-numeric one makes toInt
        // throw NumberFormatException before any request is made.
        if(identityId.length > 0){
            identity.put("id", identityId.toInt())
        }
        identity.put("identityValue", vidValue)
        var identityArray: JSONArray = JSONArray()
        identityArray.put(identity)
        applicantDetailsMap.put("identity", identityArray)
        var uiMapJSONObject:JSONObject = JSONObject()
        uiMapJSONObject.put("id",uiMapId)
        uiMapJSONObject.put("status","Completed")
        var uiMapList:JSONArray = JSONArray()
        uiMapList.put(uiMapJSONObject)
        root.put("uiMap",uiMapList)

        var applicantDetails: JSONArray = JSONArray()
        applicantDetails.put(applicantDetailsMap)
        root.put("applicant",applicantDetails)


        // loanId is passed both inside the body and as a separate repository argument.
        return Transformations.map(this.loanRepository.updateLoanApplication(this.CONTENT_TYPE,"VID-update loan app", this.locationPreferences.locationInString, this.appPreferences.getSessionToken(), this.appPreferences.getDeviceId(), this.appPreferences.getWlhAppId (), this.appPreferences.getPlatform(), loanId, root)) { output: DataResponse<*> ->
            if (output.isSuccess && output.payload != null) {
                return@map output.payload as String
            }
            return@map if (output.getErrorString().length > 0) output.getErrorString() else "Something went wrong !,please try again"
        }
    }

    override fun requestLoanDetails(alias: String, loanId: Int): LiveData<LoanApplication> {
        return Transformations.map(loanRepository.getLoanApplicationById(this.CONTENT_TYPE, alias, this.locationPreferences.locationInString, this.appPreferences.getSessionToken(), this.appPreferences.getDeviceId(), this.appPreferences.getWlhAppId (), this.appPreferences.getPlatform(), loanId)) { output: DataResponse<*> ->

            if (output.isSuccess && output.payload != null) {
                // The cast assumes the repository puts a LoanApplication in the payload. Any other
                // type throws ClassCastException inside the map function.
                return@map output.payload as LoanApplication
            }
            // Failure is reported as a LoanApplication whose first constructor argument holds the
            // message and whose other eleven arguments are null.
            return@map if (output.getErrorString().length > 0) LoanApplication(output.getErrorString(), null,null,null,null,null,null,null,null,null,null,null) else LoanApplication("Something went wrong !,please try again",null,null,null,null,null,null,null,null,null,null,null)
        }
    }
}
