/*
 * View model for net banking statement verification. getNetBankingStatus asks LoanRepository for a
 * verification URL, passing the caller's ids together with location, session token, device id, app
 * id and platform read from the preferences. Each DataResponse is turned into one string by
 * mapStatementResponse. The repositories and preferences are also given to the LoanUtilViewModel
 * base.
 */
package com.ralnenor.simplycash.screens.bank.LogintoNetBanking

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

class BankStatementViewModel(
    private val remoteRepository: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPreferences: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanUtilViewModel(
    loanRepository,
    remoteRepository,
    locationPreferences,
    appPreferences
),NetBankingViewModel {

    companion object

    /**
     * Passed as the first argument of every getBankStatmentVerificationUrl call from this class.
     */
    private val contentType="application/vnd.app.resource-v1.0+json"

    // Payload on success, otherwise the server's error text or a generic message
    private fun mapStatementResponse(response: DataResponse<*>): String{
        // Only an explicit false goes to the error branch, so a null isSuccess with a non-null
        // payload still returns the payload. A false result with an empty errorString yields the
        // generic message.
        return when {
            response.isSuccess == false ||
                    response.payload == null -> {
                when {
                    response.errorString.isEmpty() -> "Something went wrong !,please try again"
                    else -> response.errorString
                }
            }
            else -> response.payload as String
        }
    }

    /**
     * Transformations.map applies mapStatementResponse to each value the repository LiveData emits
     * while the result is observed; the descriptive label string is passed through unchanged.
     */
    override fun getNetBankingStatus(
        appId: Int,
        applicantId: Int,
        bankId: String,
        accountCategory: String,
        serviceProvider: String,
    ): LiveData<String>
            = Transformations.map(loanRepository
        .getBankStatmentVerificationUrl(contentType,"NetBankingActivity-Genereate Statment Verification URL",locationPreferences.getLocationInString(),
                appPreferences.getSessionToken(),appPreferences.getDeviceId(),appPreferences.getWlhAppId(),appPreferences.getPlatform()
                ,appId,applicantId,bankId,accountCategory,serviceProvider)
        ) {
            mapStatementResponse(it)
        }


}
