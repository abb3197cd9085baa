/*
 * Extends LoanUtilViewModel, handing all four constructor dependencies to it. It also acts as
 * AadharVerificationDependencies by reporting the eKYC retry time stored in AppPreferences as the
 * interface's maximum progress.
 */
package aadhar.inject

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

class EkycViewModel(
    private val loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanUtilViewModel(loanRepository, remoteRepoM, locationPreferences, appPref),
    AadharVerificationDependencies {
    private val appPreferences: AppPreferences

    init {
        this.appPreferences = appPref
    }

    /**
     * Read from preferences on each access rather than cached, so a newly stored value shows on
     * the next call.
     */
    val ekycRetryTime: Int
        get() = appPreferences.ekycRetryTime

    /** The interface's name for ekycRetryTime. */
    override fun getMaxProgress(): Int = ekycRetryTime

    companion object
}
