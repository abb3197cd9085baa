package viewmodel

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What the click-wrap (GarreMex) e-sign screen asks of its view model, beside the loan-process
 * calls of LoanProcessRepository. Each String result is the server's reply, or null on failure.
 */
interface ClickWrapESignViewModel : LoanProcessRepository {

    fun getDocumentUrl(appId: Int, documentId: String): LiveData<String?>

    fun acceptGarreMexTerm(appId: Int, termId: Int): LiveData<String?>

    fun requestGarreMexOtp(channel: String): LiveData<String?>

    fun verifyGarreMexOtp(channel: String, otp: String): LiveData<String?>

    fun updateESign(
        appId: Int,
        documentId: String,
        token: String,
        latitude: String,
        longitude: String,
        ipAddress: String
    ): LiveData<VerificationResponse?>
}
