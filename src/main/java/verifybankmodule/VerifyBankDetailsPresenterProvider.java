/*
 * Static provider for the BankVerificationPresenter of VerifyBankDetailsActivity. The module
 * receives the activity and a ViewModelProvider.Factory, and its provideViewModel result is
 * returned as the presenter.
 */
package verifybankmodule;

import address.repo.BankVerificationPresenter;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.bankdetails.VerifyBankDetailsViewModelFactory;
import com.ralnenor.simplycash.screens.bank.verifyBankDetails.VerifyBankDetailsActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class VerifyBankDetailsPresenterProvider {
  public static BankVerificationPresenter providePresenter(VerifyBankDetailsViewModelFactory module, VerifyBankDetailsActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null result throws a NullPointerException here instead of reaching the activity.
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
