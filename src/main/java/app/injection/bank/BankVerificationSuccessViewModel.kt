/*
 * A loan-process view model for the bank-verification success step; its own body declares only two
 * private fields holding the repositories.
 */
package app.injection.bank

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository

/**
 * The superclass receives location preferences before app preferences, the reverse of this
 * constructor's parameter order, so keep that order in mind when editing either list.
 */
class BankVerificationSuccessViewModel(loanRepository: LoanRepository,
                            remoteRepoM: RemoteRepository,
                           appPref:AppPreferences,
                           locationPreferences: LocationPreferences,
): com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel(
    loanRepository, remoteRepoM,locationPreferences,appPref),BankVerificationSuccessComponent {
    private val loanRepository: LoanRepository
    private val remoteRepository: RemoteRepository
    companion object {
    }

    /**
     * Only the two repositories are kept here; the preferences go to the superclass alone.
     */
    init {
        this.loanRepository = loanRepository
        this.remoteRepository=remoteRepoM
    }


}
