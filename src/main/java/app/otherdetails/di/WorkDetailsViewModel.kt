/*
 * Backs the work-details step of a loan process. It fetches company and master lookup lists,
 * writes occupation, income and education data into the loan application, and updates and reads
 * the user profile. Each call builds a JSON body and passes it to a repository together with the
 * location, session token, device id, app id and platform taken from the preference stores. The
 * returned LiveData of DataResponse is then mapped into a list, a message string or profile data.
 * Failed lookups map to null, and failed updates map to an error text.
 */
package app.otherdetails.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

import org.json.JSONArray
import org.json.JSONObject

class WorkDetailsViewModel(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPreferences: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository,repo,locationPreferences,appPref), OtherDetailsViewModel {

    companion object

    /**
     * Sent as the content type with every request made in this class.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * For master module call
     */
    override fun fetchDataItems(companyId: String, companyName: String): LiveData<List<DataItem>?> {

        // The body holds the product id from preferences plus the chosen company's id and name,
        // and the JSONObject itself is what the repository receives.
        val jObj = JSONObject()
        jObj.put("productId", appPref.productId)
        jObj.put("id", companyId)
        jObj.put("name", companyName)

        val params = jObj.toString()

        // Transformations.map applies the mapping to each value the repository LiveData emits
        // while the result is observed.
        return Transformations.map(repo.getMasterModuleCompany(
            contentType, "WorkDetailsViewModel-Get Company Masters",
            locationPreferences.locationInString, appPref.sessionToken,
            appPref.deviceId, appPref.getWlhAppId(), appPref.platform, jObj
        )) { extractCompanyMastersPayload(it) }
    }

    /**
     * The payload cast is unchecked, and a non-success response yields null rather than an empty
     * list.
     */
    private fun extractCompanyMastersPayload(it: DataResponse<*>): List<DataItem>? {
        return if (it.isSuccess) {
            it.payload as List<DataItem>
        } else null
    }

    /**
     * For master module call
     */
    override fun fetchMasterData(key: String, alias: String): LiveData<List<MasterDataItem>?> {

        // The resulting body is a one-element array, for example [{"masterId": key, "filter":
        // {"productId": [productId]}}], with the product id wrapped in its own array.
        val params = JSONArray()
        val productIds = JSONArray()
        productIds.put(appPref.productId)

        val masterRequest = JSONObject()

        masterRequest.put("masterId", key)


        val filter = JSONObject()
        filter.put("productId", productIds)
        masterRequest.put("filter", filter)


        params.put(masterRequest)

        // alias only appears in the request label, not in the body.
        return Transformations.map(repo.getMasterModuleData(
            contentType, "WorkDetailsViewModel-Get ${alias} Masters",
            locationPreferences.locationInString, appPref.sessionToken,
            appPref.deviceId, appPref.getWlhAppId(), appPref.platform, params)
        ) {
            extractMasterDataPayload(it)
        }
    }

    private fun extractMasterDataPayload(it: DataResponse<*>): List<MasterDataItem>? {
        return if (it.isSuccess) {
            it.payload as List<MasterDataItem>
        } else null
    }

    /**
     * Updates the loan application with the work details and marks the UI steps
     */
    override fun submitLoanDetails(
        loanProcessId: Int,
        applicantId: Int,
        workDetailsUiId: Int,
        alnoTroUiId: Int,
        occupationId: String?,
        employmentTypeId: String,
        companyId: String?,
        companyName: String?,
        incomeSlabId: String,
        loanDetailsId: String,
        currentOccupationYrs: Int,
        currentOccupationMonths: Int,
        prevOccupationYrs: Int,
        prevOccupationMonths: Int,
        educationId: String?,
        monthlyNetPayIncome: Float?,
        emailId: String?,
        empId: String?
    ): LiveData<String> {
        // Builds { id, loanDetail, uiMap, applicant: [ { id, educationId, monthlyNetIncome,
        // occupation } ] }.
        val loanProcessObj = JSONObject()
        val applicantObj = JSONObject()
        loanProcessObj.put("id",loanProcessId)
        applicantObj.put("id",applicantId)
        applicantObj.put("educationId",educationId)
        applicantObj.put("monthlyNetIncome",monthlyNetPayIncome)

        val occupationDetailsObj = JSONObject()
        // The occupation id is sent only when present, and toInt throws NumberFormatException if
        // the string is not numeric.
        if(!occupationId.isNullOrEmpty()) {
            occupationDetailsObj.put("id",occupationId.toInt())
        }
        occupationDetailsObj.put("currentOccupationYrs",currentOccupationYrs)
        occupationDetailsObj.put("currentOccupationMonths",currentOccupationMonths)
        occupationDetailsObj.put("prevOccupationYrs",prevOccupationYrs)
        occupationDetailsObj.put("prevOccupationMonths",prevOccupationMonths)
        occupationDetailsObj.put("occupationTypeId",employmentTypeId)
        // The official email and employee type go out only together with a company id, even when
        // they are non-null.
        if (!companyId.isNullOrEmpty()) {
            occupationDetailsObj.put("companyId", companyId)
            occupationDetailsObj.put("officialEmailId", emailId)
            occupationDetailsObj.put("empTypeId", empId)
            // The typed company name is sent only when the chosen company is the "other" entry
            // whose id is stored in preferences. For example, with otherMasterId "99", companyId
            // "99" and companyName "Acme", the key companyOther is set to "Acme".
            if (companyId == appPref.otherMasterId && !companyName.isNullOrEmpty()) {
                occupationDetailsObj.put("companyOther", companyName)
            }
        }
        applicantObj.put("occupation",occupationDetailsObj)

        val loanDetail = JSONObject()
        // loanDetail is always attached, as an empty object when loanDetailsId is empty; a
        // non-numeric id throws on toInt.
        if(loanDetailsId.isNotEmpty()) {
            loanDetail.put("id",loanDetailsId.toInt())
        }

        loanProcessObj.put("loanDetail",loanDetail)

        // Two status entries go out: the work-details UI step is set to Completed, and the step
        // identified by alnoTroUiId is set to In-Progress.
        val uiMap = JSONArray()
        val uiObj = JSONObject()
        uiObj.put("id",workDetailsUiId)
        uiObj.put("status","Completed")
        uiMap.put(uiObj)

        val uiObj2 = JSONObject()
        uiObj2.put("id",alnoTroUiId)
        uiObj2.put("status","In-Progress")
        uiMap.put(uiObj2)

        loanProcessObj.put("uiMap",uiMap)


        val applicantArray = JSONArray()
        applicantArray.put(applicantObj)
        loanProcessObj.put("applicant",applicantArray)

        val params = loanProcessObj.toString()

        // loanProcessId is passed both as a separate argument and inside the body.
        return Transformations.map(
            loanRepository.updateLoanApplication(
            contentType, "WorkDetailsViewModel-UpdateLoanApp & AlnoTroSubmitMarkAsInProg",
            locationPreferences.locationInString, appPref.sessionToken,
            appPref.deviceId, appPref.getWlhAppId(), appPref.platform,
            loanProcessId, loanProcessObj)
        ) {
            loanUpdateMessage(it)
        }
    }

    /**
     * The order of checks is: a successful response with a payload returns that payload, otherwise
     * a non-empty error string is used, otherwise the fixed text. For example, isSuccess true with
     * a null payload and an empty error gives the fixed text.
     */
    private fun loanUpdateMessage(it: DataResponse<*>): String {
        return if (it.isSuccess && it.payload != null) {
            it.payload as String
        } else if( it.getErrorString().isNotEmpty()) {
            it.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

    /**
     * Updates the user profile with the occupation details
     */
    override fun submitCustomerDetails(
        id: String?,
        occupationTypeId: String?,
        companyId: String?
    ): LiveData<String> {
        val profileObj = JSONObject()

        // The id is added only when non-null, while the occupation type and company are added only
        // when non-empty.
        id?.let {
            profileObj.put("id",id)
        }
        if(!occupationTypeId.isNullOrEmpty()) {
            profileObj.put("occupationTypeId",occupationTypeId)
        }
        if(!companyId.isNullOrEmpty()) {
            profileObj.put("companyId", companyId)
        }
        val params = profileObj.toString()

        // The user id comes from the stored user's auth token, and !! throws NullPointerException
        // if no user or token is stored when this runs.
        return Transformations.map(remoteRepo.updateProfile(
            contentType, "WorkDetailsViewModel- Update Profile Data",
            locationPreferences.locationInString, appPref.sessionToken,
            appPref.deviceId, appPref.getWlhAppId(), appPref.platform,
            appPref.getUser()?.authToken?.userId!!, profileObj)
        ) {
            profileUpdateMessage(it)
        }
    }

    /**
     * Uses the same three-way precedence as loanUpdateMessage.
     */
    private fun profileUpdateMessage(it: DataResponse<*>): String {
        return if (it.isSuccess && it.payload != null) {
            it.payload as String
        } else if( it.getErrorString().isNotEmpty()) {
            it.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

    override fun fetchProfileData(): LiveData<ProfileData?> {
        return Transformations.map(remoteRepo.getUserProfile(
            contentType, "WorkDetailsViewModel-GET Profile data",
            locationPreferences.locationInString, appPref.sessionToken,
            appPref.deviceId, appPref.getWlhAppId(), appPref.platform,
            appPref.getUser()?.authToken?.userId!!)
        ){
            // The payload is passed through without an isSuccess check, and a null response maps
            // to null.
            it?.payload
        }
    }



}
