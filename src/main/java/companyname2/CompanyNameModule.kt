/*
 * Provides the company name screen's view model. A ViewModelFactory is built around a
 * CompanyNameViewModel that receives both repositories and the loan, app, location and user
 * preferences. The activity then obtains the view model through ViewModelProviders with that
 * factory and sees it only as CompanyDataSource.
 */
package companyname2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.company.CompanyDataSource
import app.company.CompanyNameViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity

class CompanyNameModule {
    fun getCompanyNameViewModel(
        activity: CompanyNameActivity,
        viewModelProvider: ViewModelProvider.Factory
    ) : CompanyDataSource{
        // ViewModelProviders keeps one instance per activity, so the factory is used only when no
        // CompanyNameViewModel is stored yet.
        return ViewModelProviders.of(activity,viewModelProvider).get(CompanyNameViewModel::class.java)
    }

    fun provideCompanyNameViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // The remote repository comes first in this constructor call, ahead of the loan
        // repository.
        return ViewModelFactory(CompanyNameViewModel(repo, loanRepository, loanPreferences, appPref, locationPreferences, userPreferences))
    }
}
