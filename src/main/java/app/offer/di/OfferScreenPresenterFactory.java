/*
 * Static provider that asks OfferScreenModule's createOfferViewModel to build the
 * OfferViewModelBase for an OfferScreenActivity from the given factory.
 */
package app.offer.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity;

import app.offer.ui.OfferViewModelBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferScreenPresenterFactory {
    public static OfferViewModelBase provideOfferScreenPresenter(
            OfferScreenModule instance, OfferScreenActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createOfferViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
