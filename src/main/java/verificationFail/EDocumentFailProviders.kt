/*
 * Sets up view models for the verification-failure screens. The factory method builds an
 * EDocumentFailViewModel from the loan and remote repositories and both preference stores, then
 * wraps it in ViewModelFactory. The provider method gives a factory to ViewModelProviders to get a
 * ValbeMexFailImpl scoped to a ValbeMexFailActivity, which callers see only as
 * ValbeMexFailContract.
 */
package verificationFail

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailViewModel
import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity
import app.verification2.ValbeMexFailContract
import app.verification2.ValbeMexFailImpl

class EDocumentFailProviders {

    fun createEDocumentFailViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            EDocumentFailViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )
    }

    fun provideValbeMexFailViewModel(
        activity: ValbeMexFailActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ValbeMexFailContract {
       // The lookup is keyed by the ValbeMexFailImpl class, so repeated calls for the same
       // activity return the same stored instance until that activity is finished.
       return ViewModelProviders.of(activity, viewModelProvider).get(ValbeMexFailImpl::class.java)
    }
}
