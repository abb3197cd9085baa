/*
 * Supplies the repayment-details screen with its view model in two steps. createFactory builds a
 * RepaymentDetailsViewModel at once and wraps it in a ViewModelFactory. getViewModel then asks the
 * activity's ViewModelProvider for that class using the factory. Only the factory links the two
 * calls.
 */
package branetix

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.repaymentdetails.ValbeMexViewModel
import app.viewmodel.repaymentdetails.RepaymentDetailsViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity

class ValbeMexProvider {

    /**
     * The view model is created as soon as this is called, before any provider lookup, so every
     * dependency must be ready by then.
     */
    fun createFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            RepaymentDetailsViewModel(
                repo, remoteRepository, appPref, locationPreferences
            )
        )
    }

    /**
     * Pass the factory from createFactory. The cast assumes RepaymentDetailsViewModel implements
     * ValbeMexViewModel, otherwise it throws ClassCastException.
     */
    fun getViewModel(activity: ValbeMexActivity, viewModelProvider: ViewModelProvider.Factory): ValbeMexViewModel {
        // The provider is keyed by activity and class, so a second call for the same activity
        // returns the stored instance instead of asking the factory again.
        return ViewModelProviders.of(activity, viewModelProvider).get(RepaymentDetailsViewModel::class.java)
    }
}
