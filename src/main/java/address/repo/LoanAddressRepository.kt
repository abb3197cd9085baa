/*
 * Declares a LoanProcessViewModel subclass, typed as a BankVerificationPresenter, that forwards
 * its remote and loan repositories and its location and app preferences to the base constructor.
 */
package address.repo

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class LoanAddressRepository(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), BankVerificationPresenter {


    /**
     * Keeps the loan repository as a private property, because plain constructor parameters are
     * not reachable from members.
     */
    private val loanRepo: LoanRepository = loanRepository
}
