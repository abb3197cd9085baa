/*
 * Sends OTP generate and verify requests for an alternate mobile number and turns each reply into
 * one display string. requestOtp and verifyOtp build a JSON body tagged with purpose
 * ALTERNATE_MOBILE. They pass it to the loan repository together with the session, device, app,
 * platform and location values from the preferences. The returned LiveData is then mapped through
 * a private mapper. Each mapper yields the payload on success and otherwise the server error text
 * or a fixed fallback message, so the caller gets a String for both outcomes and cannot tell them
 * apart by type.
 */
package alternatenumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

class AlternateNumberViewModel(private val repo: LoanRepository,private val remoteRepository: RemoteRepository,private val appPref: AppPreferences,private val locationPreferences: LocationPreferences): LoanProcessViewModel(repo,remoteRepository,locationPreferences,appPref),
    AlternateNumberContract {


    /**
     * Gives the same result as mapVerifyOtpResponse for every input: a success with a null payload
     * falls through to the error text or the fallback, just as a failure does.
     */
    private fun mapGenerateOtpResponse(response: DataResponse<*>): String {
        return if (response.isSuccess) {
            if (response.payload != null) {
                // The payload must be a String here, or the cast throws ClassCastException.
                response.payload as String
            } else {
                if (response.errorString.isNotEmpty()) {
                    response.errorString
                } else {
                    "Something went wrong !,please try again"
                }
            }
        } else {
            if (response.errorString.isNotEmpty()) {
                response.errorString
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    private fun mapVerifyOtpResponse(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) {
            response.payload as String
        } else if (response.errorString.isNotEmpty()) {
            response.errorString
        } else {
            "Something went wrong !,please try again"
        }
    }

    override fun verifyOtp(
        phoneNumber: String,
        otp: String
    ): LiveData<String> {
        // The body carries phone, otp and purpose; requestOtp sends the same keys without otp.
        val jsonObjectBody = JSONObject()
        jsonObjectBody.put("phone", phoneNumber)
        jsonObjectBody.put("otp", otp)
        jsonObjectBody.put("purpose", "ALTERNATE_MOBILE")
        // Transformations.map runs the mapper on each value the repository LiveData emits, and
        // only while the returned LiveData is observed.
        return Transformations.map(
            repo.verifyOTPForESign(
                CONTENT_TYPE,
                "EditAlternateNumberVerifyOTP",
                locationPreferences.getLocationInString(),
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                "phone",
                jsonObjectBody
            )
        ) { result -> mapVerifyOtpResponse(result) }
    }

    override fun requestOtp(phoneNumber: String): LiveData<String> {
        val jsonObjectBody = JSONObject()
        jsonObjectBody.put("phone", phoneNumber)
        jsonObjectBody.put("purpose", "ALTERNATE_MOBILE")
        return Transformations.map(
            repo.generateOTPForESign(
                CONTENT_TYPE,
                "EditAlternateNumberGenerateOTP",
                locationPreferences.getLocationInString(),
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                "phone",
                jsonObjectBody
            )
        ) { result -> mapGenerateOtpResponse(result) }
    }

    companion object {
        private const val CONTENT_TYPE = "application/vnd.app.resource-v1.0+json"
    }
}
