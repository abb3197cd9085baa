/*
 * Creates the offers-screen view model as a LoanProcessViewModel that also serves as the
 * TelnoNixContract. It passes loanRepository, repo, locationPreferences and appPref to the base
 * class in that order, and keeps both repositories as private fields.
 */
package loan.offers

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

internal class TelnoNixViewModel(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(
    loanRepository, repo, locationPreferences, appPref
), TelnoNixContract {


    /**
     * These private fields keep the constructor's repository arguments for use in this class.
     */
    private val remoteRepository: RemoteRepository = repo
    private val loanRepository: LoanRepository = loanRepository

    companion object {

    }

}
