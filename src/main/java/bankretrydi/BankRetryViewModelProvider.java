/*
 * Static provider that builds the retry screen's BankRetryViewModel from the activity and a view
 * model factory, using the same module type that BankRetryViewModelFactory uses.
 */
package bankretrydi;

import androidx.lifecycle.ViewModelProvider;
import app.bank.BankVerificationRetryViewModelProvider;
import app.bank.retry.BankRetryViewModel;
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's createViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class BankRetryViewModelProvider {
  /**
   * The activity and the factory are passed on unchanged, and the module decides how the view
   * model is obtained from them.
   */
  public static BankRetryViewModel createPresenter(BankVerificationRetryViewModelProvider module, BankVerificationRetryActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null view model from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
