package app.bank.retry

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

/**
 * BankVerificationRetryActivity's view model: the loan-process calls of LoanUtilViewModel over the
 * given repositories and preferences.
 */
class BankRetryViewModelImpl(
    loanRepository: LoanRepository,
    remoteRepository: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanUtilViewModel(loanRepository, remoteRepository, locationPreferences, appPref), BankRetryViewModel
