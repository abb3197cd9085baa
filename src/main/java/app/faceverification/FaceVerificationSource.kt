package app.faceverification

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository
import org.json.JSONObject

/**
 * What FaceVerificationInstructionActivity calls on its view model (FaceVerificationViewModel);
 * the loan-details and event calls come from LoanProcessRepository.
 */
interface FaceVerificationSource : LoanProcessRepository {

    fun completeFaceVerificationSteps(loanId: Int, applicantId: Int, completedStepId: Int, inProgressStepId: Int): LiveData<String>

    fun saveFaceVerificationResult(loanId: Int, applicantId: Int, alias: String, jsonObject: JSONObject): LiveData<String>

    fun checkFaceMatchAvailability(loanId: Int, applicantId: Int): LiveData<String>
}
