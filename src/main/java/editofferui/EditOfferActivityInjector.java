package editofferui;

import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;
import loanprocess2.LoanProcessViewModel;

/**
 * Sets the injected members of EditOfferActivity; ActivityComponentImpl calls these one by one.
 */
public final class EditOfferActivityInjector {
  public static void injectViewModel(EditOfferActivity instance, LoanProcessViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
