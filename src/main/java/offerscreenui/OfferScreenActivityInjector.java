package offerscreenui;

import app.offer.ui.OfferViewModelBase;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity;

/**
 * Sets the injected members of OfferScreenActivity; ActivityComponentImpl calls these one by one.
 */
public final class OfferScreenActivityInjector {
  public static void injectAppPreferences(OfferScreenActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectViewModel(OfferScreenActivity instance, OfferViewModelBase viewModel) {
    instance.viewModel = viewModel;
  }
}
