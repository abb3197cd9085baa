package loanprocess3

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * View model class to handle loan data request
 */
class LoanProcessViewModel(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanUtilViewModel(loanRepository,repo,locationPreferences,appPref),
    loanprocess2.LoanProcessViewModel
 {

    // Keeps its own references to the same repository instances that were passed to
    // LoanUtilViewModel.
    private val remoteRepository = repo
    private val loanRepository = loanRepository


}
