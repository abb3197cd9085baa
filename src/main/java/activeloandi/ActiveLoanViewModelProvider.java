package activeloandi;

import activeloan.di.ActiveLoanRepository;
import androidx.lifecycle.ViewModelProvider;
import app.activeloan.di.ActiveLoanModule;
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideActiveLoanViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ActiveLoanViewModelProvider {
  public static ActiveLoanRepository provideActiveLoanViewModel(ActiveLoanModule module, ActiveLoanActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideActiveLoanViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
