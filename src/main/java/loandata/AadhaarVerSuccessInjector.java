package loandata;

import app.loan.LoanDataSource;
import com.ralnenor.simplycash.screens.calleBex.addharVerificationSuccess.AadhaarVerSuccessActivity;

/**
 * Sets the injected members of AadhaarVerSuccessActivity; ActivityComponentImpl calls these one by one.
 */
public final class AadhaarVerSuccessInjector {
  public static void injectLoanDataSource(AadhaarVerSuccessActivity instance, LoanDataSource viewModel) {
    instance.viewModel = viewModel;
  }
}
