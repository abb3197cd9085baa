/*
 * Uploads bank statement PDFs for a loan application and turns the outcome into one message
 * string. uploadBankStatements forwards the ids, bank, password, files, account category and
 * service provider to LoanRepository.uploadBankStatementPdf. It also passes location, session,
 * device and app id values from preferences. Each emitted response is mapped through
 * parseUploadResponse. The class subclasses LoanProcessViewModel and fulfils
 * BankStatementUploader.
 */
package upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import java.io.File

class UploadBankStatementRepository constructor(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),
    BankStatementUploader {

    companion object {
        private const val vendorContentType = "application/vnd.app.resource-v1.0+json"
    }

    /**
     * Branches are checked in order. Success with payload "ok" gives "ok". Success with a null
     * payload and errorString "bad file" gives "bad file". A failure with an empty errorString
     * gives the fixed fallback text.
     */
    private fun parseUploadResponse(response: DataResponse<*>): String{
        return when{
            response.isSuccess && response.payload != null -> response.payload as String
            response.errorString.isNotEmpty() -> response.errorString
            else -> "Something went wrong !,please try again"
        }
    }

    override fun uploadBankStatements(
        appId: Int,
        applicantId: Int,
        bankId: String,
        password: String,
        list: List<File>?,
        accountCategory: String,
        serviceprovider: String
    ): LiveData<String> {
        // The file list may be null and is passed through unchanged. The mapping runs once per
        // response the repository emits, and only while the result is observed.
        return Transformations.map(loanRepository.uploadBankStatementPdf(
            vendorContentType,
            "Upload Bank Statement",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appId,
             applicantId,
             bankId,
             password,
            list,
            accountCategory,
            serviceprovider
        )) { parseUploadResponse(response = it) }
    }
}
