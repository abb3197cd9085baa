/*
 * Loan view model that adds no members of its own. It passes its loan and remote repositories and
 * its location and app preferences to LoanProcessViewModel, and declares LoanDataSource. That
 * interface is therefore met by inherited or default members.
 */
package app.loan

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class LoanViewModel(
    private val loanRepository: LoanRepository,
    private val remoteRepository: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository, remoteRepository, locationPreferences, appPref), LoanDataSource {
    companion object {}
}
