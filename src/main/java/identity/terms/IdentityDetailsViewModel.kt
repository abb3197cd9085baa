/*
 * Builds the request bodies for the identity and consent steps of a loan application and turns the
 * loan repository's responses into strings for display. The terms lists are read from the stored
 * app init preferences. The KYC status, step completion, terms saving, PAN and OKYC calls each
 * pass the same media type, location, session token, device id, app id and platform to the
 * repository. Each call returns a LiveData mapped through one of the extract helpers, which prefer
 * the success payload, then the error string, then a fixed fallback message.
 */
package identity.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.TNC
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class IdentityDetailsViewModel(
	repo: RemoteRepository,
	loanRepository: LoanRepository,
	loanPref: LoanPreferences,
	appPref: AppPreferences,
	private val locationPreferences: LocationPreferences,
	userPreferences: UserPreferences
) : LoanUtilViewModel(loanRepository, repo, locationPreferences, appPref), IdentityDataSource {

	/**
	 * Constructor arguments are kept as fields, and mediaType is sent as the first argument of
	 * every loan repository call below.
	 */
	private val remoteRepository = repo
	private val loanRepository = loanRepository
	private val appPreferences = appPref
	private val mediaType = "application/vnd.app.resource-v1.0+json"

	/**
	 * Returns a single unchecked item holding the AADHAAR_CONSENT text; if the init prefs, tnc or
	 * that text is absent, the item text is empty rather than the call failing.
	 */
	override fun getTerms(): MutableList<TermsItem> {
		val termsList: MutableList<TermsItem> = ArrayList()
		val appData : TNC? = appPreferences.getAppInitPrefs()?.tnc
		val aadhaarTerms : String = appData?.userTnc?.AADHAAR_CONSENT ?: ""
		termsList.add(TermsItem(1, aadhaarTerms, false))
		return termsList
	}

	/**
	 * Unlike getTerms, this requires the init prefs, tnc, employeeTnc and DATA_PERMISSION_CONSENT
	 * to be present; a null in any of them throws a NullPointerException.
	 */
	override fun getEmployeeTerms(): MutableList<TermsItem> {
		val termsList: MutableList<TermsItem> = java.util.ArrayList()
		val appData : TNC = appPreferences.getAppInitPrefs()!!.tnc!!
        val empData = appData.employeeTnc!!
		val empTerms = empData.DATA_PERMISSION_CONSENT!!
		termsList.add(TermsItem(1, empTerms, false))
		return termsList
	}

	/**
	 * loanId and appId go straight to the central KYC call, and extractCentralKycMessage turns
	 * each emitted response into the returned string.
	 */
	override fun getKycStatus(loanId: Int, appId: Int): LiveData<String> {
		val dataResponse = loanRepository.initiateCentralKYCDataAPI(
			mediaType,
			"IdentityDetailsViewModel-checkCentralKYCStatus",
			locationPreferences.getLocationInString(),
			appPreferences.sessionToken,
			appPreferences.deviceId,
			appPreferences.wlhAppId,
			appPreferences.platform,
			loanId,
			appId
		)
		// Transformations.map derives a new value each time the source emits while the result is
		// observed.
		return Transformations.map(dataResponse) {
		         return@map extractCentralKycMessage(it)

		}
	}

	@Throws(JSONException::class)
	override fun completeUiMapSteps(
		loanId: Int,
		applicantId: Int,
		requiredId: Int,
		notCompletedId: Int,
		completedId: Int,
		completedId2: Int
	): LiveData<String> {
		// For example, loanId 10, applicantId 3, requiredId 1, notCompletedId 2, completedId 5 and
		// completedId2 -1 give
		// {"id":10,"uiMap":[{"id":1,"status":"Completed"},{"id":2,"status":"In-Progress"},{"id":5,"status":"Completed"}],"applicant":[{"id":3}]}.
		var confirmLoan = JSONObject()
		var applicant = JSONObject()
		confirmLoan.put("id", loanId)
		applicant.put("id", applicantId)
		val uiMap = JSONArray()
		val requireObj = JSONObject()
		requireObj.put("id", requiredId)
		requireObj.put("status", COMPLETED)
		uiMap.put(requireObj)
		val notCompletedObj = JSONObject()
		notCompletedObj.put("id", notCompletedId)
		notCompletedObj.put("status", INPROGRESS)
		uiMap.put(notCompletedObj)
		// A value of -1 means there is no extra step. completedId2 is appended before completedId,
		// so uiMap lists the required step, the in-progress step, completedId2 and then
		// completedId.
		if (completedId2 != -1) {
			val completedObj = JSONObject()
			completedObj.put("id", completedId2)
			completedObj.put("status", COMPLETED)
			uiMap.put(completedObj)
		}
		if (completedId != -1) {
			val completedObj = JSONObject()
			completedObj.put("id", completedId)
			completedObj.put("status", COMPLETED)
			uiMap.put(completedObj)
		}
		confirmLoan.put("uiMap", uiMap)
		val applicantMap = JSONArray()
		applicantMap.put(applicant)
		confirmLoan.put("applicant", applicantMap)
		val dataResponse =  loanRepository.updateLoanApplication(
			mediaType,
			"IdentityDetailsViewModel-Mark Step complete",
			locationPreferences.getLocationInString(),
			appPreferences.sessionToken,
			appPreferences.deviceId,
			appPreferences.wlhAppId,
			appPreferences.platform,
			loanId,
			confirmLoan
		)
		// This uses the same order of choice as the extract helpers: the payload on success with a
		// non-null payload, else a non-empty error string, else the fallback text.
		return Transformations.map(dataResponse) {
			if (it.isSuccess && it.payload != null) {
				return@map it.payload as String
			}
			if (it.errorString.isNotEmpty()) {
				return@map it.errorString
			}
		   return@map "Something went wrong !,please try again"
		}

	}
	/**
	 * A successful response with a null payload still falls through to the error string or the
	 * fallback.
	 */
	private fun extractIdentityUpdateMessage(response : DataResponse<*>) : String{
        if (response.isSuccess && response.payload != null) {
            return response.payload as String
        }
        if (response.errorString.isNotEmpty()) {
            return response.errorString
        }
        return  "Something went wrong !,please try again"
	}
 	/**
 	 * A null response yields the fallback text. On success the payload is cast to String without
 	 * also requiring it to be non-null.
 	 */
 	private fun extractCentralKycMessage(response: DataResponse<*>?) : String{
     if(response!= null && response.isSuccess) {
       return response.payload as String
		}
	 if (response != null && response.errorString.isNotEmpty()) {
		return response.errorString
	 }
	 return "Something went wrong !,please try again"
	}
	/**
	 * This behaves like extractCentralKycMessage, but success also needs a non-null payload before
	 * the payload is returned.
	 */
	private fun extractOkycUpdateMessage(response: DataResponse<*>?) : String{
		if(response!= null && response.isSuccess && response.payload != null) {
			return response.payload as String
		}
		if (response != null && response.errorString.isNotEmpty()) {
			return response.errorString
		}
		return "Something went wrong !,please try again"
	}

	private fun extractTncUpdateMessage(response: DataResponse<*>) : String{
		if (response.isSuccess && response.payload != null) {
			return response.payload as String
		}
		if (response.errorString.isNotEmpty()) {
			return response.errorString
		}
		return "Something went wrong !,please try again"
	}

	/**
	 * uiMap always marks completedId as Completed, and an inProgressId of -1 leaves that as the
	 * only entry. termsArray is sent unchanged under the ApiFeilds.LOAN_APP_TERMS key.
	 */
	@Throws(JSONException::class)
	override fun saveLoanTerms(
		termsArray: JSONArray,
		loanId: Int,
		applicantId: Int,
		completedId: Int, inProgressId: Int
	): LiveData<String> {
		val confirmLoan = JSONObject()
		val applicant = JSONObject()
		confirmLoan.put("id", loanId)
		applicant.put("id", applicantId)
		val applicantMap = JSONArray()
		applicantMap.put(applicant)
		confirmLoan.put("applicant", applicantMap)
		val uiMap = JSONArray()
		val requireObj = JSONObject()
		requireObj.put("id",completedId)
		requireObj.put("status", COMPLETED)
		uiMap.put(requireObj)
		if (inProgressId != -1) {
			val notCompletedObj = JSONObject()
			notCompletedObj.put("id", inProgressId)
			notCompletedObj.put("status", INPROGRESS)
			uiMap.put(notCompletedObj)
		}
		confirmLoan.put("uiMap", uiMap)
		confirmLoan.put(ApiFeilds.LOAN_APP_TERMS, termsArray)
		confirmLoan.toString()
		val dataResponse =  loanRepository.updateLoanApplication(
			mediaType,
			"IdentityDetailsViewModel-Update T&C In Loan App",
			locationPreferences.getLocationInString(),
			appPreferences.sessionToken,
			appPreferences.deviceId,
			appPreferences.wlhAppId,
			appPreferences.platform,
			loanId,
			confirmLoan
		)
		return Transformations.map(dataResponse) {
			return@map extractTncUpdateMessage(it)
		}
	}
	/**
	 * Sends one applicant with a dob and a single PAN identity entry; for example, id 0 gives
	 * {"id":loanId,"applicant":[{"id":applicantId,"dob":dob,"identity":[{"identityName":"PAN","identityValue":panNumber}]}]}.
	 */
	override fun updateIdentityDetails(
		loanId: Int,
		applicantId: Int,
		id: Int,
		panNumber: String,
		dob : String
	): LiveData<String> {
		val confirmLoan = JSONObject()
		val applicant = JSONObject()
		confirmLoan.put(ID,loanId)
		applicant.put(ID,applicantId)
		applicant.put(DOB,dob)
		val panIdentity = JSONObject()
		panIdentity.put(IDENTITY_NAME,"PAN")
		// An id of 0 leaves the identity entry without an id, so it carries only identityName and
		// identityValue.
		if (id != 0)
			panIdentity.put(ID,id)
		panIdentity.put(IDENTITY_VALUE,panNumber)
		val identityMap = JSONArray()
		identityMap.put(panIdentity)
		applicant.put(IDENTITY, identityMap)
		val applicantMap = JSONArray()
		applicantMap.put(applicant)
		confirmLoan.put(APPLICANT, applicantMap)
		confirmLoan.toString()
		val dataResponse =  loanRepository.updateLoanApplication(
			mediaType,
			"IdentityDetailsViewModel" +
					"Update Identity Details In Loan App",
			locationPreferences.getLocationInString(),
			appPreferences.sessionToken,
			appPreferences.deviceId,
			appPreferences.wlhAppId,
			appPreferences.platform,
			loanId,
			confirmLoan
		)
		return Transformations.map(dataResponse) {
			return@map extractIdentityUpdateMessage(it)
		}
	}
	/**
	 * okycToken and okycJsonObject are passed unchanged to updateOKYCData together with the loan
	 * and applicant ids.
	 */
	override fun submitOkycDetails (
		loanId: Int,
		applicantId: Int,
		okycToken: String,
		okycJsonObject: JSONObject
	): LiveData<String> {
		okycJsonObject.toString()
		val dataResponse = loanRepository.updateOKYCData(
			mediaType,
			"IdentityDetailsViewModel -Update OKYC Data ",
			locationPreferences.getLocationInString(),
			appPreferences.sessionToken,
			appPreferences.deviceId,
			appPreferences.wlhAppId,
			appPreferences.platform,
			loanId,
			applicantId,
			okycToken,
			okycJsonObject
		)
		return Transformations.map(dataResponse) {
			return@map extractOkycUpdateMessage(it)
		}
	}

	/**
	 * These are the JSON keys used by updateIdentityDetails and the status strings written into
	 * the uiMap entries.
	 */
	companion object {
		private const val ID = "id"
		private const val DOB = "dob"
		private const val IDENTITY_NAME = "identityName"
		private const val IDENTITY_VALUE = "identityValue"
		private const val IDENTITY = "identity"
		private const val APPLICANT = "applicant"
		private const val COMPLETED = "Completed"
		private const val INPROGRESS = "In-Progress"
	}
}
