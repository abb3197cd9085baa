/*
 * Dagger Android injector for the offer list activity, created through its nested abstract
 * Builder.
 */
package app.di.offers;

import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

import dagger.android.AndroidInjector;

public interface OfferListActivitySubcomponent extends AndroidInjector<OfferListActivity> {
  abstract class Builder extends AndroidInjector.Builder<OfferListActivity> {}
}
