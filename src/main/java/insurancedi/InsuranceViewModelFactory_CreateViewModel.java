package insurancedi;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity;
import dagger.internal.Preconditions;
import insurance.InsuranceDataSource;
import insurance2.InsuranceViewModelFactory;

/**
 * Hands the module's createViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class InsuranceViewModelFactory_CreateViewModel {
  public static InsuranceDataSource proxyCreateViewModel(InsuranceViewModelFactory module, InsuranceDetailActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
