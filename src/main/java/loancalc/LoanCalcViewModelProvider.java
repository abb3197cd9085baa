package loancalc;

import androidx.lifecycle.ViewModelProvider;
import app.di.loan.LoanViewModelModule;
import app.loan2.LoanCalcFragment;
import app.loan2.LoanCalcViewModel;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideLoanViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class LoanCalcViewModelProvider {
  public static LoanCalcViewModel create(LoanViewModelModule module, LoanCalcFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideLoanViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
