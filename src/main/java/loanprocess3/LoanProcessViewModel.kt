package loanprocess3

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessBaseViewModel
import loanprocess.LoanProcessDataSource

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
) : LoanProcessBaseViewModel(loanRepository,repo,locationPreferences,appPref),
    LoanProcessDataSource
 {

    // Keeps its own references to the same repository instances that were passed to
    // LoanProcessBaseViewModel.
    private val remoteRepository = repo
    private val loanRepository = loanRepository


}
