package raisequery;

import app.support.RaiseQueryViewModel;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;

/**
 * Sets the injected members of RaiseQueryActivity; ActivityComponentImpl calls these one by one.
 */
public final class RaiseQueryInjector {
  public static void injectViewModel(RaiseQueryActivity instance, RaiseQueryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
