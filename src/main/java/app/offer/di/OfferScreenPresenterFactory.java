package app.offer.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity;

import app.offer.ui.OfferViewModelBase;

import xn.c_2;
import xn.f_2;

/**
 * Static entry point that delegates entirely to the module instance.
 */
public final class OfferScreenPresenterFactory implements c_2<OfferViewModelBase> {
    public static OfferViewModelBase provideOfferScreenPresenter(
            OfferScreenModule instance, OfferScreenActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // The module method here is createOfferViewModel, not createViewModel.
        return f_2.b(instance.createOfferViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
