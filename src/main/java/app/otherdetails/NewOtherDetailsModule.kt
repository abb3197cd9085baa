/*
 * Supplies the other-details screen. provideViewModelFactory wraps a newly built
 * OtherDetailsRepository in a factory, and providePresenter fetches the activity-scoped instance,
 * exposed as NewOtherDetailsPresenter.
 */
package app.otherdetails

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.loan.otherdetails.NewOtherDetailsPresenter
import app.loan.otherdetails.OtherDetailsRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity

class NewOtherDetailsModule {

    /**
     * Keyed to the activity's store, so repeated calls within one activity return the same view model.
     */
    fun providePresenter(
        activity: NewOtherDetailsActivity,
        viewModelProvider: ViewModelProvider.Factory,
    ): NewOtherDetailsPresenter =
        ViewModelProviders
            .of(activity, viewModelProvider)
            .get(OtherDetailsRepository::class.java)

    /**
     * The OtherDetailsRepository is constructed on every call of this method, whether or not the
     * store later needs it, because the store asks the factory only when it holds no instance yet.
     * The remote repository comes before the loan repository in this parameter list.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory = ViewModelFactory(OtherDetailsRepository(repo, loanRepository, loanPreferences, appPref, locationPreferences, userPreferences))
}
