package myloansdi;

import androidx.lifecycle.ViewModelProvider;
import app.analytics2.BaseLoanViewModel;
import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;
import dagger.internal.Preconditions;
import myloans.MyLoansProvider;

/**
 * Hands the module's getViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class MyLoansViewModelProvider {
  public static BaseLoanViewModel getViewModel(MyLoansProvider module, MyLoansActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.getViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
