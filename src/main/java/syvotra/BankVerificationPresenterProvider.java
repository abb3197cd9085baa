/*
 * Passes the activity and a view-model factory to the module and returns what the module builds,
 * typed as BankVerificationSuccessComponent.
 */
package syvotra;

import androidx.lifecycle.ViewModelProvider;
import app.injection.bank.BankVerificationSuccessComponent;
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's getBankVerificationViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class BankVerificationPresenterProvider {
  public static BankVerificationSuccessComponent providePresenter(BankVerificationModule module, BankVerificationSuccessActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null result throws NullPointerException with the given message instead of reaching the
    // caller as null.
    return Preconditions.checkNotNull(module.getBankVerificationViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
