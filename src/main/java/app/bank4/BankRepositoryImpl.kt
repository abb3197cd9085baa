/*
 * Builds JSON request bodies for the bank selection flow and sends them through the remote and
 * loan repositories. Each call passes the same content type, a label string, the stored location
 * and the session, device, app and platform values from the preferences. Each returned LiveData of
 * DataResponse is mapped to a plain result. List results become null when the response did not
 * succeed. Status results become the payload string, the error text, or a fixed fallback message.
 */
package app.bank4

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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

class BankRepositoryImpl(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), BankDataRepository {

    /**
     * This media type is sent as the content type with every request in this class.
     */
    private val contentType: String = "application/vnd.app.resource-v1.0+json"

    /**
     * The response's success flag is not checked here. A null payload gives null, and a payload
     * that is not ProfileData makes the cast throw a ClassCastException.
     */
    private fun mapProfileDetails(dataResponse: DataResponse<*>?): ProfileData? {
        return dataResponse?.payload as ProfileData?
    }

    /**
     * The cast checks only that the payload is a List. Element types are not checked until the
     * elements are used.
     */
    private fun mapBankMastersToBankIfscList(dataResponse: DataResponse<*>): List<MasterDataItem>? {
        return if (dataResponse.isSuccess) {
            dataResponse.payload as List<MasterDataItem>?
        } else null
    }

    private fun mapCompanyMastersToDataItemList(dataResponse: DataResponse<*>): List<DataItem>? {
        return if (dataResponse.isSuccess) {
            dataResponse.payload as List<DataItem>?
        } else null
    }

    /**
     * Checks run in order: a successful response with a payload gives the payload as a String,
     * otherwise any non-empty error text, otherwise the fixed message. For example, success with a
     * null payload and empty error text gives the fallback message.
     */
    private fun mapLoanDetailsToStatus(dataResponse: DataResponse<*>): String {
        return when {
            dataResponse.isSuccess && dataResponse.payload != null -> dataResponse.payload as String
            dataResponse.getErrorString().isNotEmpty() -> dataResponse.getErrorString()
            else -> "Something went wrong !,please try again"
        }
    }

    /**
     * Applies the same three-step choice as mapLoanDetailsToStatus, here to the profile update
     * response.
     */
    private fun mapProfileDataToStatus(dataResponse: DataResponse<*>): String {
        return when {
            dataResponse.isSuccess && dataResponse.payload != null -> dataResponse.payload as String
            dataResponse.getErrorString().isNotEmpty() -> dataResponse.getErrorString()
            else -> "Something went wrong !,please try again"
        }
    }

    /**
     * The body holds "id" only when id is non-null and "companyId" only when it is non-empty, so a
     * null id with an empty companyId sends {}. The !! on the user id throws a
     * NullPointerException if the user, its auth token or the user id is missing.
     */
    override fun fetchBankName(id: String?, companyId: String?): LiveData<String> {
        val profileJson = JSONObject()
        if (id != null) profileJson.put("id", id)
        if (!companyId.isNullOrEmpty()) profileJson.put("companyId", companyId)

        profileJson.toString()

        return remoteRepo.updateProfile(
            contentType,
            "NewBankSelection- Update CompanyId-Profile data update",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            appPref.user?.authToken?.userId!!,
            profileJson
        ).map { mapProfileDataToStatus(it) }
    }

    /**
     * The request is an array with one filter object, shaped as
     * [{"masterId":"karzaBank","filter":{"productId":[productId],"enach":["1"]}}].
     */
    override fun getMasterData(): LiveData<List<MasterDataItem>?> {
        val bankIfscModel = JSONObject()
        val bankIfsc = JSONArray()

        val productArray = JSONArray().apply {
            put(appPref.productId)
        }

        val enable = JSONArray().apply {
            put("1")
        }

        val outerFilterJson = JSONObject().apply {
            put("productId", productArray)
            put("enach", enable)
        }

        bankIfscModel.apply {
            put("masterId", "karzaBank")
            put("filter", outerFilterJson)
        }

        bankIfsc.put(bankIfscModel)

        "Request Param : $bankIfsc"

        return repo.getMasterModuleData(
            contentType,
            "NewBankSelection -Bank ifsc masters",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            bankIfsc
        ).map { mapBankMastersToBankIfscList(it) }
    }

    /**
     * The body carries the stored product id together with the given company id and name.
     */
    override fun getDataItems(companyId: String, companyName: String): LiveData<List<DataItem>?> {
        val dataModel = JSONObject().apply {
            put("productId", appPref.productId)
            put("id", companyId)
            put("name", companyName)
        }

        dataModel.toString()

        return repo.getMasterModuleCompany(
            contentType,
            "NewBankSelection-Get Company masters",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            dataModel
        ).map { mapCompanyMastersToDataItemList(it) }
    }

    /**
     * The newDeviceId argument is sent in place of the stored device id, unlike the other
     * requests.
     */
    override fun getProfileDetails(userId: String, newDeviceId: String): LiveData<ProfileData?> {
        return remoteRepo.getUserProfile(
            contentType,
            "NewBankSelection-GET Profile data",
            locationPreferences.locationInString,
            appPref.sessionToken,
            newDeviceId,
            appPref.wlhAppId,
            appPref.platform,
            userId
        ).map { mapProfileDetails(it) }
    }

    /**
     * The body is shaped as {"id":loanId,"applicant":[{"id":applicantId,"occupation":{...}}]}. The
     * occupation object stays empty when neither occupationId nor companyId has a value.
     */
    override fun submitBankAccount(loanId: Int, applicantId: Int, occupationId: String?, companyId: String?, companyOther: String?, loanDetailsId: String): LiveData<String> {
        val loanJson1 = JSONObject()
        val applicantDataJson = JSONObject()
        loanJson1.put("id", loanId)
        applicantDataJson.put("id", applicantId)
        val occuData = JSONObject()
        occuData.apply {
            // toInt throws a NumberFormatException if occupationId is not a valid integer.
            if (!occupationId.isNullOrEmpty())put("id", occupationId.toInt())
            // companyId is added only when it is non-empty. The free-text name depends on this
            // same check.
            companyId?.let {
                    if (!TextUtils.isEmpty(it)){
                        put("companyId", it)
                        // The free-text company name is sent only for the "other" company entry
                        if (companyId == appPref.otherMasterId && companyOther?.isNotEmpty() == true && companyOther != null) put("companyOther", companyOther)}

                }
        }


        applicantDataJson.apply { put("occupation", occuData) }

        val applicantArray = JSONArray()
        applicantArray.put(applicantDataJson)
        loanJson1.put("applicant", applicantArray)


        loanJson1.toString()
        // loanId is passed as its own argument and also inside the JSON body.
        return loanRepository.updateLoanApplicationPostSanction(
            contentType,
            "NewBankSelection - UpdateCompanyId In Loan App",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            loanId,
            loanJson1
        ).map { mapLoanDetailsToStatus(it) }
    }

}
