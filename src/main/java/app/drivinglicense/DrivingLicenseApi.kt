/*
 * Adds three LiveData calls to LoanProcessRepository: a master-data lookup, a licence check and a
 * KYC step change.
 */
package app.drivinglicense

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What DrivingLicenseActivity calls on its view model (DrivingLicenseRepository); the loan-details
 * call comes from LoanProcessRepository.
 */
interface DrivingLicenseApi : LoanProcessRepository {

    fun getMasterData(key: String, alias: String): LiveData<List<MasterDataItem>>

    fun validateDrivingLicense(
        loanId: Int,
        applicantId: Int,
        drivingLicense: String,
        dob: String,
        genderId: String
    ): LiveData<String>

    /**
     * Both step ids travel in a single call, so the caller must supply both the previous and the
     * next id.
     */
    fun completeKycUiMap(loanId: Int, applicantId: Int, previousStepId: Int, nextStepId: Int): LiveData<String>
}
