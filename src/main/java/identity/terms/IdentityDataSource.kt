package identity.terms

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * What the identity-details (KYC terms) screen asks of its view model, beside the loan-process
 * calls. Each LiveData answer is the server's text or an error message.
 */
interface IdentityDataSource : LoanProcessRepository {

    fun getTerms(): MutableList<TermsItem>

    fun getEmployeeTerms(): MutableList<TermsItem>

    fun getKycStatus(loanId: Int, appId: Int): LiveData<String>

    fun completeUiMapSteps(
        loanId: Int,
        applicantId: Int,
        requiredId: Int,
        notCompletedId: Int,
        completedId: Int,
        completedId2: Int
    ): LiveData<String>

    fun saveLoanTerms(
        termsArray: JSONArray,
        loanId: Int,
        applicantId: Int,
        completedId: Int,
        inProgressId: Int
    ): LiveData<String>

    fun updateIdentityDetails(
        loanId: Int,
        applicantId: Int,
        id: Int,
        panNumber: String,
        dob: String
    ): LiveData<String>

    fun submitOkycDetails(
        loanId: Int,
        applicantId: Int,
        okycToken: String,
        okycJsonObject: JSONObject
    ): LiveData<String>
}
