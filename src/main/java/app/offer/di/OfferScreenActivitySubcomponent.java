/*
 * Dagger-Android injector for OfferScreenActivity; Dagger implements the abstract Builder, which
 * adds nothing.
 */
package app.offer.di;

import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity;

import dagger.android.AndroidInjector;

public interface OfferScreenActivitySubcomponent extends AndroidInjector<OfferScreenActivity> {
    abstract class Builder extends AndroidInjector.Builder<OfferScreenActivity> {
    }
}
