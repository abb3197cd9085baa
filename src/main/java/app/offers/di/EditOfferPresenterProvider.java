package app.offers.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;

import loanprocess2.LoanProcessViewModel;

import xn.c_2;
import xn.f_2;

/**
 * Supplies the edit offer screen's LoanProcessViewModel, built from the activity and the module's
 * factory.
 */
public final class EditOfferPresenterProvider implements c_2<LoanProcessViewModel> {
  public static LoanProcessViewModel provideEditOfferPresenter(
      EditOfferModule instance, EditOfferActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    return f_2.b(instance.createEditOfferViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
