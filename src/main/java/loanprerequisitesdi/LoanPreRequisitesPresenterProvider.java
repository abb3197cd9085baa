package loanprerequisitesdi;

import androidx.lifecycle.ViewModelProvider;
import app.banklist.BankMasterApi;
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class LoanPreRequisitesPresenterProvider {
  public static BankMasterApi providePresenter(LoanPreRequisitesModule module, LoanPreRequisitesActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
