package callebex;

import aadhar.inject.AadharVerificationDependencies;
import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.screens.calleBex.AadharVerificationActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's getAadharViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class AadharViewModelProvider {
  public static AadharVerificationDependencies provideAadharViewModel(AadharModule module, AadharVerificationActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.getAadharViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
