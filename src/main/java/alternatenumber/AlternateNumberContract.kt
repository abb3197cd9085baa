package alternatenumber

import androidx.lifecycle.LiveData

/**
 * What the alternate-number screen asks of its view model: send an OTP to a number and verify it.
 * Each answer is the server's text or an error message.
 */
interface AlternateNumberContract {

    fun requestOtp(phoneNumber: String): LiveData<String>

    fun verifyOtp(phoneNumber: String, otp: String): LiveData<String>
}
