/*
 * Creates the loan-status view model as a LoanProcessViewModel that also serves as the
 * LoanStatusContract. It hands its four dependencies to the base class and keeps both repositories
 * privately.
 */
package loan.status

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

internal class LoanStatusViewModel(
    loanRepository: LoanRepository,
    remoteRepository: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanProcessViewModel(
    loanRepository, remoteRepository, locationPreferences, appPref
), LoanStatusContract {


    /**
     * These private fields keep the constructor's repository arguments for use in this class.
     */
    private val loanRepository: LoanRepository = loanRepository
    private val remoteRepository: RemoteRepository = remoteRepository

    companion object{


    }

}
