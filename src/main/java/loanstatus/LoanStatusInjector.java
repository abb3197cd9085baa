package loanstatus;

import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity;
import loan.status.LoanStatusContract;

/**
 * Sets the injected members of PersonalDetailsStatusActivity; ActivityComponentImpl calls these one by one.
 */
public final class LoanStatusInjector {
  public static void injectPresenter(PersonalDetailsStatusActivity instance, LoanStatusContract viewModel) {
    instance.viewModel = viewModel;
  }
}
