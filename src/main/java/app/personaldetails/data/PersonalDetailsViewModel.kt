/*
 * Builds JSON request bodies for the personal-details flow and passes them to RemoteRepository or
 * LoanRepository. Each request also carries contentType, a screen label, the location string and
 * session, device, app and platform values from AppPreferences. Each repository LiveData is
 * wrapped in Transformations.map, which turns every DataResponse into a type the screen can use.
 * Failures become a result object or string that carries the server's error text or a generic
 * retry message, while the master-data lookups emit null. Every master lookup filters by a
 * one-element productId array taken from appPref.
 */
package app.personaldetails.data

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PersonalDetailsViewModel(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPreferences: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository,repo,locationPreferences,appPref), AppViewModel {

    /**
     * This same content type is sent as the first argument of every repository call in this class.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    companion object {}

    /**
     * Body sent: {"request":[{"type":"pincode","values":{}}],"decision":true}. appId and
     * applicantId go to the repository as separate arguments.
     */
    override fun checkPincode(
        appId: Int,
        applicantId: Int,
        pincodeId: Int
    ): LiveData<ResponsePreCheckPin> {
        val requestValues = JSONArray()

        val pinObject = JSONObject()
        pinObject.put("type", "pincode")
        val pinValue = JSONObject()
        pinObject.put("values", pinValue)
        requestValues.put(pinObject)

        val body = JSONObject()
        body.put("request", requestValues)
        body.put("decision", true)
        val requestParams = body.toString()

        // Transformations.map runs the lambda each time the repository LiveData emits while the
        // result is observed, so every emission becomes one ResponsePreCheckPin.
        return Transformations.map(
            loanRepository.getPrecheckPincode(
                contentType,
                "Personal Details-Serviceable Area Check",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                applicantId,
                body
            )
        ) { response ->
            mapPreCheckPinResponse(
                this,
                response
            )
        }
    }

    private fun mapPreCheckPinResponse(
        viewModel: PersonalDetailsViewModel,
        response: DataResponse<*>
    ): ResponsePreCheckPin? {
        // The order of the cases matters. A success returns its payload, which may itself be null.
        // Otherwise a non-empty error string becomes the third constructor argument. Only when
        // both fail is the generic message used.
        return when {
            response != null && response.isSuccess -> {
                response.payload as ResponsePreCheckPin?
            }
            response.getErrorString().isNotEmpty() -> {
                ResponsePreCheckPin(null, null, response.getErrorString())
            }
            else -> {
                ResponsePreCheckPin(null, null, "Something went wrong !,please try again")
            }
        }

    }

    /**
     * Sends two master requests in one array: states filtered by product, and cityTaluka filtered
     * by product and the given state. For stateIdFilter "S1" the array is
     * [{"masterId":"state","filter":{"productId":[p]}},{"masterId":"cityTaluka","filter":{"productId":[p],"stateId":["S1"]}}].
     */
    override fun getStateCityMasterData(
        stateIdFilter: String,
        cityIdFilter: String
    ): LiveData<List<MasterDataItem>> {
        val masterFilterArray = JSONArray()
        val productIdArray = JSONArray()
        productIdArray.put(appPref.productId)
        val masterOne = JSONObject()
        masterOne.put("masterId", "state")
        val filterOne = JSONObject()
        filterOne.put("productId", productIdArray)
        masterOne.put("filter", filterOne)
        val masterTwo = JSONObject()
        masterTwo.put("masterId", "cityTaluka")
        val filterTwo = JSONObject()
        val stateArray = JSONArray()
        stateArray.put(stateIdFilter)
        // The same productIdArray instance goes into both filters; org.json writes it out once per
        // place it appears.
        filterTwo.put("productId", productIdArray)
        filterTwo.put("stateId", stateArray)
        masterTwo.put("filter", filterTwo)

        masterFilterArray.put(masterOne)
        masterFilterArray.put(masterTwo)

        val requestParams = masterFilterArray.toString()

        return Transformations.map(
            repo.getMasterModuleData(
                contentType,
                "Edit-Address-address data masters",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                masterFilterArray
            )
        ) { response ->
            mapMasterListResponse(response)
        }
    }

    /**
     * The payload is cast without checking its elements, and a failure yields null, so observers
     * must handle null even though the declared LiveData element type is non-null.
     */
    private fun mapMasterListResponse(response: DataResponse<*>): List<MasterDataItem>? {
        return if (response.isSuccess) {
            response.payload as List<MasterDataItem>?
        } else {
            null
        }
    }

    /**
     * key becomes the masterId, and alias is used only inside the label string. For example, alias
     * "Gender" gives the label "PersonalDetailsViewModelGet Gender Masters".
     */
    override fun getMasterData(
        key: String,
        alias: String
    ): LiveData<List<MasterDataItem>> {
        val masterFilterArray = JSONArray()
        val productIdArray = JSONArray()
        productIdArray.put(appPref.productId)

        val masterObj = JSONObject()
        masterObj.put("masterId", key)

        val productIdValues = JSONObject()
        productIdValues.put("productId", productIdArray)

        masterObj.put("filter", productIdValues)
        masterFilterArray.put(masterObj)

        return Transformations.map(
            repo.getMasterModuleData(
                contentType,
                "PersonalDetailsViewModelGet " + alias + " Masters",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                masterFilterArray
            )
        ) { response ->
            mapMasterDataResponse(response)
        }

    }

    /**
     * Same rule as mapMasterListResponse: the payload on success, null on any other result.
     */
    private fun mapMasterDataResponse(response: DataResponse<*>): List<MasterDataItem>? {
        return if (response.isSuccess) {
            response.payload as List<MasterDataItem>?
        } else {
            null
        }
    }

    /**
     * Both ids must be non-null, since a null throws here. An empty userId is sent as "0".
     */
    override fun getProfileDetails(
        deviceId: String?,
        userId: String?
    ): LiveData<ProfileData> {
        // An empty deviceId stays empty, so this call sends the deviceId argument rather than
        // appPref.deviceId as the other requests do.
        val deviceIdOrEmpty = if(deviceId!!.isEmpty()) "" else deviceId
        val userIdOrZero = if(userId!!.isEmpty()) "0" else userId
        // This request goes through getRemoteRepo() from the base view model instead of the repo
        // field.
        return Transformations.map(
            getRemoteRepo().getUserProfile(
                contentType,
                "Personal Details-GET Profile data",
                locationPreferences.locationInString,
                appPref.sessionToken,
                deviceIdOrEmpty,
                appPref.wlhAppId,
                appPref.platform,
                userIdOrZero
            )
        ) { response ->
            when {
                response.isSuccess -> {
                    // The cast is to a non-null ProfileData, so a success must carry a payload, or
                    // the mapping throws.
                    response.payload as ProfileData
                }
                response.isError -> {
                    // The error text is the first of 18 constructor arguments, and the other 17
                    // are null; the fallback branch below has the same shape with the generic
                    // message.
                    ProfileData(
                        response.getErrorString(),
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null
                    )
                }
                else -> {
                    ProfileData(
                        "Something went wrong !,please try again",
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null
                    )
                }
            }

        }

    }

    override fun verifyPan(
        panNumber: String,
        id: Int,
        idType: Int
    ): LiveData<VerificationResponse> {
        // id and idType are passed as separate arguments before panNumber; no JSON body is built
        // for this call.
        return Transformations.map(
            repo.getPanVerified(
                contentType,
                "Personal Details-Pan Verify",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                id,
                idType,
                panNumber
            )
        ) { response ->
            mapVerificationResponse(
                this,
                response
            )
        }
    }

    private fun mapVerificationResponse(
        viewModel: PersonalDetailsViewModel,
        response: DataResponse<*>
    ): VerificationResponse {
        return when {
            response.isSuccess -> {
                // payload is force-unwrapped, so a success with a null payload throws instead of
                // producing a result.
                response.payload!! as VerificationResponse
            }
            // The error branch needs both the isError flag and non-empty text. Any other failure
            // gets the generic message, and both cases use "error" as the first field.
            response.isError && !TextUtils.isEmpty(response.getErrorString()) -> {
                VerificationResponse("error", response.getErrorString())
            }
            else -> {
                VerificationResponse("error", "Something went wrong !,please try again")
            }
        }

    }

    /**
     * Builds the same request as getMasterData with the key fixed to "relationshipType", and maps
     * it with the same null-on-failure rule.
     */
    override fun getRelationshipTypes(): LiveData<List<MasterDataItem>> {
        val masterFilterArray = JSONArray()
        val productIdArray = JSONArray()
        productIdArray.put(appPref.productId)

        val masterObj = JSONObject()
        masterObj.put("masterId", "relationshipType")

        val productIdValues = JSONObject()
        productIdValues.put("productId", productIdArray)

        masterObj.put("filter", productIdValues)
        masterFilterArray.put(masterObj)

        return Transformations.map(
            repo.getMasterModuleData(
                contentType,
                "Personal Details-Relationship Master List",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                masterFilterArray
            )
        ) { response ->
            mapRelationshipResponse(response)
        }
    }

    private fun mapRelationshipResponse(response: DataResponse<*>): List<MasterDataItem>? {
        return if (response.isSuccess) {
            response.payload as List<MasterDataItem>?
        } else {
            null
        }
    }

    /**
     * Example body: {"id":loanId, terms key only if termsArray is non-empty,
     * "uiMap":[{"id":completedStepId,"status":"Completed"},{"id":inProgressStepId,"status":"In-Progress"}],
     * "applicant":[{"id":applicantId,"motherName":...,"languageId":...,"address":[...],"dob":...}]}.
     */
    @Throws(JSONException::class)
    override fun submitPersonalDetails(
        loanId: Int,
        applicantId: Int,
        completedStepId: Int,
        inProgressStepId: Int,
        motherName: String,
        dob: String,
        termsArray: JSONArray,
        addressModel: JSONArray,
        relationshipId: Int?,
        panId: String,
        pan: String,
        careOfId: String,
        careOfName: String,
        selectedLanguageId: String
    ): LiveData<String> {

        // The applicant fields go into their own object, which is later wrapped in a one-element
        // "applicant" array.
        val body = JSONObject()
        val applicant = JSONObject()
        body.put("id", loanId)
        applicant.put("id", applicantId)
        applicant.put("motherName", motherName)
        if(termsArray.length() > 0)
            body.put(ApiFeilds.LOAN_APP_TERMS, termsArray)
        else
            body.remove(ApiFeilds.LOAN_APP_TERMS)
        applicant.put("languageId", selectedLanguageId)
        applicant.put("address", addressModel)
        applicant.put("dob", dob)

        // relationshipTypeId is sent whenever careOfId is non-empty, but careOfName is sent only
        // for ids starting with "FTH" (as fatherName) or "SPS" (as spouseName), ignoring case. For
        // example, "fth01" adds fatherName, while an id with any other prefix is sent with no
        // name.
        if(careOfId.length > 0) {
            applicant.put("relationshipTypeId", careOfId)
            if(careOfId.startsWith("FTH", true))
                applicant.put("fatherName", careOfName)
            else if(careOfId.startsWith("SPS", true))
                applicant.put("spouseName", careOfName)
        }

        // uiMap always holds exactly two entries in this order: the completed step first, then the
        // in-progress step.
        val uiMap = JSONArray()
        val uiCompleteMap = JSONObject()
        uiCompleteMap.put("id", completedStepId)
        uiCompleteMap.put("status", "Completed")
        uiMap.put(uiCompleteMap)

        val uiIncompleteMap = JSONObject()
        uiIncompleteMap.put("id", inProgressStepId)
        uiIncompleteMap.put(
            "status",
            "In-Progress"
        )
        uiMap.put(uiIncompleteMap)

        body.put("uiMap", uiMap)

        val applicantArray = JSONArray()
        applicantArray.put(applicant)

        body.put("applicant", applicantArray)

        val requestParams = body.toString()

        // The path uses loanId while the body carries the same id, and the response is reduced to
        // one display string.
        return Transformations.map(
            loanRepository.updateLoanApplication(
                contentType,
                "Personal Details-Update Loan App",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                loanId,
                body
            )
        ) { response ->
            extractUpdateLoanMessage(
                this,
                response
            )
        }
    }

    private fun extractUpdateLoanMessage(
        viewModel: PersonalDetailsViewModel,
        response: DataResponse<*>
    ): String {
        // A success with a non-null payload returns that payload cast to String. A success with a
        // null payload falls through to the error text or the generic message, so observers get a
        // plain string either way and cannot tell success from failure by type.
        return when {
            response.isSuccess && response.payload != null -> {
                response.payload as String
            }
            response.getErrorString().isNotEmpty() -> {
                response.getErrorString()
            }
            else -> {
                "Something went wrong !,please try again"
            }
        }
    }

    @Throws(JSONException::class)
    override fun updatePersonalDetails(
        userId: String?,
        fName: String?,
        mName: String?,
        lName: String?,
        motherName: String?,
        address: JSONArray,
        dob: String?,
        panNo: String?,
        careOfType: String?,
        careOfName: String?
    ): LiveData<String> {
        val body = JSONObject()
        // org.json's put with a null value removes the key, so a null userId leaves "id" out of
        // the body.
        body.put("id", userId)
        // Each optional field is added only when it is non-null and non-empty, so an empty input
        // leaves its key out instead of sending an empty string.
        if (fName != null && fName.isNotEmpty()) {
            body.put("firstName", fName)
        }
        if (mName != null && mName.isNotEmpty()) {
            body.put("middleName", mName)
        }
        if (lName != null && lName.isNotEmpty()) {
            body.put("lastName", lName)
        }
        if (motherName != null && motherName.isNotEmpty()) {
            body.put("motherName", motherName)
        }
        if (address.length() > 0) {
            body.put("address", address)
        }
        if (dob != null && dob.isNotEmpty()) {
            body.put("dob", dob)
        }
        if (panNo != null && panNo.isNotEmpty()) {
            body.put("pan", panNo)
        }
        // The relation keys here are relationTypeId and relationName, not the relationshipTypeId
        // and fatherName or spouseName used by submitPersonalDetails.
        if (careOfType != null && careOfType.isNotEmpty()) {
            body.put("relationTypeId", careOfType)
        }
        if (careOfName != null && careOfName.isNotEmpty()) {
            body.put("relationName", careOfName)
        }
        val requestParams = body.toString()
        // The user id in the path comes from the stored auth token, not from the userId argument,
        // and the chained force-unwrap throws if appPref has no user, token or userId.
        return Transformations.map(
            getRemoteRepo().updateProfile(
                contentType,
                "Personal Details-Update Profile Data",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appPref.user?.authToken?.userId!!,
                body
            )
        ) { response ->
            extractUpdateProfileMessage(
                this,
                response
            )
        }
    }

    private fun extractUpdateProfileMessage(
        viewModel: PersonalDetailsViewModel,
        response: DataResponse<*>
    ): String {
        // Follows the same three-way rule as extractUpdateLoanMessage: payload text, then error
        // text, then the generic message.
        return when {
            response.isSuccess && response.payload != null -> {
                response.payload as String
            }
            response.getErrorString().isNotEmpty() -> {
                response.getErrorString()
            }
            else -> {
                "Something went wrong !,please try again"
            }
        }
    }

}
