/*
 * Injector for EditOfferActivity; the nested builder's type argument must match the interface's,
 * EditOfferActivity, or the two injector types diverge.
 */
package app.offers.di;

import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;

import dagger.android.AndroidInjector;

public interface EditOfferSubcomponent
    extends AndroidInjector<EditOfferActivity> {
  abstract class EditOfferActivityInjectorBuilder extends AndroidInjector.Builder<EditOfferActivity> {
  }
}
