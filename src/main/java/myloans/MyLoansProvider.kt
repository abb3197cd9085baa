/*
 * Supplies the my-loans screen with its view model. createFactory builds a UserRepositoryImpl at
 * once and wraps it in a ViewModelFactory. getViewModel then fetches that class from the
 * activity's ViewModelProvider through the factory.
 */
package myloans

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import app.analytics2.BaseLoanViewModel
import app.analytics2.UserRepositoryImpl
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity

class MyLoansProvider {

    /**
     * The instance is created when this is called, before any lookup, from the remote repository,
     * app preferences and location preferences.
     */
    fun createFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            UserRepositoryImpl(
                repo, appPref, locationPreferences
            )
        )
    }

    /**
     * Pass the factory from createFactory. The cast assumes UserRepositoryImpl implements
     * BaseLoanViewModel.
     */
    fun getViewModel(activity: MyLoansActivity, viewModelProvider: ViewModelProvider.Factory): BaseLoanViewModel {
        // The instance is stored per activity under the UserRepositoryImpl class key, so repeated
        // calls for the same activity return the same object.
        return ViewModelProviders.of(activity, viewModelProvider).get(UserRepositoryImpl::class.java)
    }

}
