/*
 * Declares the other-details operations; each one answers through a LiveData that the caller
 * observes rather than through a direct return value.
 */
package app.loan.otherdetails

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import org.json.JSONObject

/**
 * The other-details calls that OtherDetailsRepository serves.
 */
interface OtherDetailsDataSource {

    fun submitAadhaarDetails(loanAppId: Int, applicantId: Int, json: JSONObject): LiveData<String>

    /**
     * Only purposeOfLoanOther may be null. The application and applicant ids arrive as Ints, but
     * the selections arrive as Strings.
     */
    fun submitOtherDetails(
        loanAppId: Int,
        applicantId: Int,
        completedModuleId: Int,
        inProgressModuleId: Int,
        loanDetailsId: String,
        purposeOfLoanId: String,
        purposeOfLoanOther: String?,
        maritalStatusId: String,
    ): LiveData<String>

    fun getMaritalStatusList(): LiveData<List<MasterDataItem>?>

    fun getMasterList(key: String, alias: String): LiveData<List<MasterDataItem>?>
}
