package app.di.valbemex

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

/**
 * Named arguments tie each dependency to its base-class parameter, so a reorder of
 * LoanUtilViewModel's constructor cannot swap them.
 */
class LoanProcessViewModel(
    private val loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) :
    LoanUtilViewModel(
        loanRepositoryM = loanRepository,
        remoteRepo = remoteRepoM,
        locationPreferencesM = locationPreferences,
        appPrefM = appPref
    ) , ValbemexRetryPresenter {

    companion object
}
