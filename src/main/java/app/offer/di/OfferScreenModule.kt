/*
 * Wires up the offer screen's view model. One method builds a factory around an OfferViewModel
 * made from the remote repositories and preference stores. The other asks the lifecycle library
 * for a view model scoped to the given OfferScreenActivity through such a factory. The factory
 * therefore has to exist before createOfferViewModel is called, since it is that method's
 * argument.
 */
package app.offer.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.offer.ui.OfferViewModel
import app.offer.ui.OfferViewModelBase
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity

class OfferScreenModule {

	fun createOfferViewModel(
		activity: OfferScreenActivity,
		viewModelProvider: ViewModelProvider.Factory
	) : OfferViewModelBase
	{
		// The provider returns the instance already stored for this activity when there is one, so
		// it survives configuration changes; the factory is consulted only when none is stored.
		return ViewModelProviders.of( activity, viewModelProvider )
			.get( OfferViewModel::class.java )
	}

	/**
	 * The OfferViewModel is constructed right here, on every call and before any provider asks for
	 * it, with the six dependencies passed in this order.
	 */
	fun createViewModelFactory(
		repo: RemoteRepository,
		loanRepository: LoanRepository,
		loanPreferences: LoanPreferences,
		appPref: AppPreferences,
		locationPreferences: LocationPreferences,
		userPreferences: UserPreferences
	) : ViewModelProvider.Factory = ViewModelFactory( OfferViewModel(
	                                                              repo,
	                                                              loanRepository,
	                                                              loanPreferences,
	                                                              appPref,
	                                                              locationPreferences,
	                                                              userPreferences
	) )
}
