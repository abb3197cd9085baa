/*
 * Builds an InsuranceViewModel from the loan repository, remote repository and preference objects,
 * then wraps it in a ViewModelFactory. It also fetches the activity-scoped instance for an
 * InsuranceDetailActivity as an InsuranceDataSource. Callers pass the result of
 * provideViewModelFactory into createViewModel.
 */
package insurance2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity
import insurance.InsuranceDataSource
import insurance.InsuranceViewModel

class InsuranceViewModelFactory {
    fun  createViewModel(activity: InsuranceDetailActivity,viewModelProvider: ViewModelProvider.Factory):InsuranceDataSource{
        // ViewModelProviders keys the instance to the activity's ViewModelStore, so repeated calls
        // for the same activity return the same InsuranceViewModel. The factory is consulted only
        // when no instance is stored yet.
        return ViewModelProviders.of(activity,viewModelProvider).get(InsuranceViewModel::class.java)
    }
    fun provideViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // A new InsuranceViewModel is constructed on every call, before the provider decides
        // whether it already holds one.
        return ViewModelFactory(
            InsuranceViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )
    }
}
