/*
 * A ViewModel that acts as a MailingAddressPresenter and keeps the loan and remote repositories it
 * is given at construction.
 */
package app.injection.address

import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository

class LoanRepositoryViewModel(loanrepo: LoanRepository,
                              repo: RemoteRepository,
                              appPref:AppPreferences,
                              locationPreferences: LocationPreferences) : BaseViewModel(), MailingAddressPresenter {
    private val loanRepository: LoanRepository
    private val remoteRepository: RemoteRepository
    companion object {
    }

    /**
     * Both private fields have no initializer, so they must be assigned here or the class does not
     * compile.
     */
    init {
        this.loanRepository = loanrepo
        this.remoteRepository = repo
    }

}
