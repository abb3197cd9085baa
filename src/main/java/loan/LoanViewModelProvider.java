package loan;

import androidx.lifecycle.ViewModelProvider;
import app.analytics2.BaseLoanViewModel;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideLoanViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class LoanViewModelProvider {
  public static BaseLoanViewModel create(LoanProviders module, LoanActivity activity, ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(module.provideLoanViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
