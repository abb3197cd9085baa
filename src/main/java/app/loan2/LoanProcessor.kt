/*
 * Serves the loan calculator screens. Each network method passes session, device, app, platform
 * and location values read from the preferences, plus a fixed screen label, to a repository call
 * that returns LiveData of DataResponse, then uses Transformations.map to turn that response into
 * a plain result. The mapping runs on the main thread each time the source emits, and only while
 * the returned LiveData is observed, so a side effect inside it, such as caching loan
 * configurations, happens once per emission. Failed responses become an error-only object, an
 * error string, a status-only profile or null rather than being raised. Registration checks and
 * clearing local loan data read or change the preferences directly.
 */
package app.loan2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

class LoanProcessor(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    private val loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) :
    LoanProcessViewModel(
        loanRepository,
        repo,
        locationPreferences,
        appPref
    ), LoanCalcViewModel {

    /**
     * Sent as the first argument of every request made here.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * appPref.getProductId() is asserted non-null, so a missing product id throws here. The
     * arguments are positional (the repository is a Java interface), so the repository parameter
     * order must not change. On failure the result is a CreateLoanAppResponse whose only set field is the error
     * text.
     */
    override fun createLoanApplication(
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double
    ): LiveData<CreateLoanAppResponse> =
        Transformations.map(
            loanRepository.getNewLoanAppCreated(
                contentType,
                "LoanCalculatorFragment-Apply For New Loan",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                appPref.getSourceId(),
                appPref.getProductId()!!,
                appPref.getLoanPrefId(),
                loanAmount,
                emi,
                tenure,
                totalRepaymentAmount,
                processingFeeType,
                processingFeeRate,
                processingFeeAmount
            )
        ) { dataResponse: DataResponse<CreateLoanAppResponse> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) {
                return@map dataResponse.payload as CreateLoanAppResponse
            }
            return@map CreateLoanAppResponse(null, null, dataResponse.getErrorString())
        }



    /**
     * Has the same product id precondition and argument-order rule as createLoanApplication. Returns the
     * payload text, else the server error text, else a generic retry prompt.
     */
    override fun submitLoanRequest(
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double,
        roi: Double,
        consent: Int
    ): LiveData<String> =
        Transformations.map(
            loanRepository.submitNewLoanAppConsent(
                contentType,
                "LoanCalculatorFragment-Submit User Consent",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                appPref.getSourceId(),
                appPref.getProductId()!!,
                appPref.getLoanPrefId(),
                loanAmount,
                emi,
                tenure,
                totalRepaymentAmount,
                processingFeeType,
                processingFeeRate,
                processingFeeAmount,
                roi,
                consent
            )
        ) { dataResponse: DataResponse<String> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) {
                return@map dataResponse.payload as String
            }
            if (dataResponse.getErrorString().isNotEmpty()) {
                return@map dataResponse.getErrorString()
            }

            return@map "Something went wrong !,please try again"
        }



    /**
     * Unlike the two calls above, it takes the screen name from the caller and needs no product
     * id. The application id goes both as its own argument and inside the body. The result follows
     * the same order as submitLoanRequest: payload, then error text, then a generic prompt.
     */
    override fun updateLoanApplication(
        screenNamePara: String,
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        loanDetailId: Int,
        applicationId: Int,
        applicantId: Int,
        totalRepaymentAmount:Double,
        processingFeeType: String,
        processingFeeRate:Double,
        processingFeeAmount:Double
    ): LiveData<String> {
        // Body shape is {"id": applicationId, "loanDetail": {...}, "applicant": [{"id":
        // applicantId}]}; ids 12 and 7 give id 12 at the top and a one-element applicant array
        // holding id 7.
        val jsonObject = JSONObject().apply {
            put("id", applicationId)
        }

        val applicatObj = JSONObject().apply {
            put("id", applicantId)
        }

        // Carries the recalculated figures together with loanDetailId as the key of the detail
        // entry.
        val loanDetail = JSONObject().apply {
            put("loanAmount", loanAmount)
            put("id", loanDetailId)
            put("tenure", tenure)
            put("emi", emi)
            put("totalRepaymentAmount", totalRepaymentAmount)
            put("processingFeeRate", processingFeeRate)
            put("processingFeeType", processingFeeType)
            put("processingFeeAmount", processingFeeAmount)
        }
        jsonObject.put("loanDetail", loanDetail)

        val applicantArray = JSONArray().apply {
            put(applicatObj)
        }
        jsonObject.put("applicant", applicantArray)

        return Transformations.map(
            loanRepository.updateLoanApplicationNew(
                contentType,
                screenNamePara,
                "Loan Calc-Update Loan App",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                applicationId,
                jsonObject
            )
        ) { dataResponse: DataResponse<String> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) {
                return@map dataResponse.payload as String
            }
            if (dataResponse.getErrorString().isNotEmpty()) {
                return@map dataResponse.getErrorString()
            }

            return@map "Something went wrong !,please try again"
        }
    }

    /**
     * Unlike createLoanApplication and submitLoanRequest, a missing product id is sent as an empty
     * string rather than throwing.
     */
    override fun getLoanConfigurations(): LiveData<LoanConfigurations?> =
        Transformations.map(
            loanRepository.getLoanConfigurationsWithLogin(
                contentType,
                "Loan Calc-Loan Parameters with login",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                appPref.getProductId().orEmpty()
            )
        ) { dataResponse: DataResponse<LoanConfigurations> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) {
                // Every successful configuration is saved to loanPref before it is handed on, and
                // this repeats on each emission while the result is observed.
                val loanConfiguration = dataResponse.payload as LoanConfigurations
                loanPref.saveLoanConfigurations(loanConfiguration);
                return@map dataResponse.payload as LoanConfigurations
            }


            // A failure or an empty payload emits null and does not touch any configuration cached
            // earlier.
            null
        }



    /**
     * Clears the loan data kept locally once an application has been created.
     */
    override fun onLoanAppCreated() {
        return loanPref.clearLocalLoanSetData()
    }

    /**
     * Registration is read as the stored logged-in flag.
     */
    override fun isRegistered(): Boolean {
        return appPref.isUserLoggedIn()
    }



    /**
     * The device id comes from the caller, not appPref, and an empty user id is sent as "0". A
     * failure yields a ProfileData whose only set field is the status, so callers tell results
     * apart by status.
     */
    override fun getProfileDetails(deviceId: String, userId: String): LiveData<ProfileData> =
        Transformations.map(
            repo.getUserProfile(
                contentType,
                "LoanActivity-GET Profile data",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                deviceId,
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                if (userId.isEmpty()) "0" else userId
            )
        ) { dataResponse: DataResponse<ProfileData> ->

            if (dataResponse.isSuccess && dataResponse.payload != null) {
                return@map dataResponse.payload as ProfileData
            }

            // For a not-found response, the status on the response object is overwritten with
            // "NotFound" before it is copied into the profile; other failures keep whatever status
            // arrived.
            if (dataResponse.isNotFouond) {
                dataResponse.status = "NotFound"
                return@map ProfileData(
                    dataResponse.status,
                    null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null
                )
            }

            return@map ProfileData(
                dataResponse.status,
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null
            )
        }
}
