/*
 * Loads and saves address data for an e-sign screen. One call reads the user's profile, and two
 * others write an address array into either the loan application or the profile. Each builds its
 * request from preference values such as session token, app id, platform and location. Each then
 * maps the repository's LiveData result, so every emission is a plain value: the payload on
 * success, otherwise an error text. No state is kept between calls.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

class AddressFieldsViewModel(
    val loanRepo: LoanRepository,
    val repo: RemoteRepository,
    val appPref: AppPreferences,
    val locationPreferences: LocationPreferences
) : LoanProcessViewModel(
    loanRepo, repo, locationPreferences, appPref
), AddressFieldsContract.ViewModel {

    val header = "application/vnd.app.resource-v1.0+json"

    override fun getProfileDetails(
        userId: String?,
        userType: String?
    ): LiveData<ProfileData> {
        // An empty userType is sent as "0"; the reused variable holds the fallback for each field
        // in turn.
        var emptyStr = ""
        val u_Id = if (userId!!.isEmpty()) emptyStr else userId

        emptyStr = "0"
        val u_Type = if (userType!!.isEmpty()) emptyStr else userType

        return Transformations.map(
            remoteRepo.getUserProfile(
                header,
                "MissingFileds_GET_Profile_data",
                locationPreferences.locationInString,
                appPref.sessionToken,
                u_Id,
                appPref.wlhAppId,
                appPref.platform,
                u_Type
            )
        ) {
            // A success returns the payload; any error, even one with empty text, is wrapped in
            // ProfileData with its error string; only a result that is neither gets the generic
            // message.
            when {
                it.isSuccess -> {
                    it.payload!!
                }
                it.isError -> {
                    ProfileData(it.errorString)
                }
                else -> {
                    ProfileData("Something went wrong !,please try again")
                }
            }
        }
    }

    /**
     * The body has the shape {"id": appId, "applicant": [{"id": applicantId, "address": address}]}.
     * It always holds exactly one applicant.
     */
    override fun updateAddressDetailsDataInLoanApp(
        appId: Int,
        applicantId: Int,
        address: JSONArray,
        addressId: Int?
    ): LiveData<String> {
        // appId is sent twice: as the body's id and as a separate argument of the update call
        // below.
        val jsonValues = JSONObject()
        val applicantObj = JSONObject()
        jsonValues.put("id", appId)
        applicantObj.put("id", applicantId)
        applicantObj.put("address", address)
        val applicants = JSONArray()
        applicants.put(applicantObj)
        jsonValues.put("applicant", applicants)

        return Transformations.map(
            loanRepo.updateLoanApplicationPostSanction(
                header,
                "MissingFields_UpdateAddress_In_Loan_App",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                jsonValues
            )
        ) {
            // Unlike the profile read, a success with a null payload falls through to the error
            // text, and an empty error text falls through to the generic message.
            when {
                it.isSuccess && it.payload != null -> {
                    it.payload
                }
                it.errorString.isNotEmpty() -> {
                    it.errorString
                }
                else -> {
                    "Something went wrong !,please try again"
                }
            }

        }
    }

    override fun updateAddressDataInProfile(
        userId: String?,
        address: JSONArray
    ): LiveData<String> {
        val jsonValues = JSONObject()

        // Keys are added only when there is something to send: a null userId omits id and an empty
        // array omits address, so with both the body is {}.
        if (userId != null) jsonValues.put("id", userId)
        if (address.length() > 0) jsonValues.put("address", address)

        // The user id passed as a request argument comes from the stored auth token, not from
        // userId, which ends up only inside the body.
        return Transformations.map(
            remoteRepo.updateProfile(
                header,
                "MissingFields_UpdateAddress_In_Profile_Data",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appPref.user?.authToken?.userId!!,
                jsonValues
            )
        ) {
            when {
                it.isSuccess && it.payload != null -> {
                    it.payload
                }

                it.errorString.isNotEmpty() -> {
                    it.errorString
                }

                else -> {
                    "Something went wrong !,please try again"
                }
            }
        }
    }

    companion object {
        const val TAG = "AddressFieldsViewModel"
    }
}
