package emandatedi;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.repaymentdetails.ValbeMexViewModel;
import branetix.ValbeMexProvider;
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's getViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbeMexProvider_ProvideEntryViewModelFactory {
  public static ValbeMexViewModel provideEntryViewModel(ValbeMexProvider module, ValbeMexActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.getViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
