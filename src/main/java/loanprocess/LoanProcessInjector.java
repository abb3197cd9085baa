package loanprocess;

import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;
import app.di.valbemex.LoanProcessViewModel;

/**
 * Sets the injected members of AlnoTroSubmitActivity; ActivityComponentImpl calls these one by one.
 */
public final class LoanProcessInjector {
  public static void injectViewModel(AlnoTroSubmitActivity instance, LoanProcessViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
