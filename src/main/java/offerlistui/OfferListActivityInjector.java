package offerlistui;

import app.telnonix.TelnoNixApi;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

/**
 * Sets the injected members of OfferListActivity; ActivityComponentImpl calls these one by one.
 */
public final class OfferListActivityInjector {
  public static void injectViewModel(OfferListActivity instance, TelnoNixApi viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppPreferences(OfferListActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
