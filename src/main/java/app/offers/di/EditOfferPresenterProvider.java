/*
 * Supplies the edit-offer screen's view model as a LoanProcessViewModel, built by the module from
 * the activity and a view-model factory.
 */
package app.offers.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;

import loanprocess2.LoanProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditOfferPresenterProvider {
  public static LoanProcessViewModel provideEditOfferPresenter(
      EditOfferModule instance, EditOfferActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    // A null result throws NullPointerException with the provision message.
    return Preconditions.checkNotNull(instance.createEditOfferViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
