/*
 * Static provider for the status screen's BankVerificationViewModel. It hands the
 * VerifyBankDetailsStatusActivity and an already built factory to the module's provideViewModel
 * and returns that result.
 */
package verifybankdetailsdi;

import androidx.lifecycle.ViewModelProvider;
import app.bank3.VerifyBankDetailsModule;
import app.loan.bankstatement.BankVerificationViewModel;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class VerifyBankDetailsModule_ProvideEntryViewModelFactory {
  public static BankVerificationViewModel provideEntryViewModel(VerifyBankDetailsModule module, VerifyBankDetailsStatusActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module throws a NullPointerException with this message, which stops
    // injection of the activity.
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
