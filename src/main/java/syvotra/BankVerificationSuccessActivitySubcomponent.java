/*
 * Declares the injector interface for BankVerificationSuccessActivity and nests a builder type
 * that extends the top-level builder class of the same simple name.
 */
package syvotra;

import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of BankVerificationSuccessActivity, built by its builder in ActivityComponentImpl.
 */
public interface BankVerificationSuccessActivitySubcomponent extends AndroidInjector<BankVerificationSuccessActivity> {
  abstract class BankVerificationSuccessActivityInjectorBuilder extends syvotra.BankVerificationSuccessActivityInjectorBuilder {
  }
}
