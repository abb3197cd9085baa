package obnovo;

import app.feedback.LoanConfirmViewModel;
import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity;

/**
 * Sets the injected members of ObnoVoActivity; ActivityComponentImpl calls these one by one.
 */
public final class ObnoVoInjector {
  public static void injectViewModel(ObnoVoActivity instance, LoanConfirmViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
