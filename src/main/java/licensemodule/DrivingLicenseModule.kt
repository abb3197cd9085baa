/*
 * Builds the driving license screen's view model. provideViewModelFactory wraps a new
 * DrivingLicenseRepository, made from the two repositories and four preference stores, in
 * ViewModelFactory, and provideViewModel asks the activity's ViewModelProvider for a
 * DrivingLicenseRepository through that factory. When the activity's store already holds one, that
 * instance is returned and the factory is not asked.
 */
package licensemodule

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity

import app.drivinglicense.DrivingLicenseApi
import app.drivinglicense.DrivingLicenseRepository

class DrivingLicenseModule {

    /**
     * Returns the DrivingLicenseRepository scoped to this activity; callers see it as DrivingLicenseApi.
     */
    fun provideViewModel(activity: DrivingLicenseActivity, viewModelProvider: ViewModelProvider.Factory): DrivingLicenseApi =
        ViewModelProviders.of(activity, viewModelProvider).get(DrivingLicenseRepository::class.java)

    /**
     * A repository instance is built each time this runs, whether or not the activity ends up
     * using it.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(DrivingLicenseRepository(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
