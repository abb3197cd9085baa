package app.branetix

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * The manual-decision poll that ValbemexManualDecisionViewModel serves, beside the loan-process
 * calls of LoanProcessRepository.
 */
interface ValbemexManualDecisionContract : LoanProcessRepository {

    fun pollManualDecision(appId: Int, applicantId: Int): LiveData<VerificationResponse>
}
