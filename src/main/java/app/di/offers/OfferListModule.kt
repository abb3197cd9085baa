/*
 * Provides the offers view model for the offer list screen. The factory method constructs one
 * OffersViewModel from two repositories and four preference stores and wraps it in a
 * ViewModelFactory. The view model method then obtains OffersViewModel through that factory from a
 * provider scoped to the activity, and exposes it only as TelnoNixApi.
 */
package app.di.offers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity
import app.telnonix.TelnoNixApi
import offers.OffersViewModel

class OfferListModule {
    fun provideOfferListViewModel(
        activity: OfferListActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): TelnoNixApi {
        // For a given activity, the provider reuses the view model it already holds instead of
        // asking the factory again.
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(OffersViewModel::class.java)
    }

    fun provideOfferListViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // The view model is built eagerly, at the point this factory is provided, with the same
        // argument order as the parameters.
        return ViewModelFactory(
            OffersViewModel(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences,
                userPreferences
            )
        )
    }
}
