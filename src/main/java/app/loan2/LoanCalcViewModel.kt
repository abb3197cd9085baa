/*
 * Declares the loan-calculator operations. Every server call returns a LiveData that the fragment
 * observes; only isRegistered and onLoanAppCreated answer directly.
 */
package app.loan2

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What LoanCalcFragment calls on its view model (LoanProcessor); the loan-details, analytics,
 * event and cancel calls come from LoanProcessRepository.
 */
interface LoanCalcViewModel : LoanProcessRepository {

    fun isRegistered(): Boolean

    fun getProfileDetails(deviceId: String, userId: String): LiveData<ProfileData>

    fun getLoanConfigurations(): LiveData<LoanConfigurations?>

    /**
     * Unlike createLoanApplication, this call also carries roi and an Int consent value, and it
     * answers with a String rather than a CreateLoanAppResponse.
     */
    fun submitLoanRequest(
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double,
        roi: Double,
        consent: Int
    ): LiveData<String>

    fun createLoanApplication(
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double
    ): LiveData<CreateLoanAppResponse>

    /**
     * Takes no arguments and returns nothing, so any state it changes lives inside the
     * implementation.
     */
    fun onLoanAppCreated()

    /**
     * Takes the same amount, tenure and fee fields as createLoanApplication, in the same relative
     * order. screenNamePara comes first, and the three ids sit between tenure and
     * totalRepaymentAmount, so positional callers must not shift them.
     */
    fun updateLoanApplication(
        screenNamePara: String,
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        loanDetailId: Int,
        applicationId: Int,
        applicantId: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double
    ): LiveData<String>
}
