/*
 * Gets the view model of one ValbeMexAllowedActivity from the ValbeMexViewModelFactory module,
 * built with the given ViewModelProvider.Factory, and returns it typed as
 * ValbeMexVerificationSource.
 */
package emandatealloweddi;

import androidx.lifecycle.ViewModelProvider;
import app.valbemex.di.ValbeMexViewModelFactory;
import app.verification2.ValbeMexVerificationSource;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's valbeMexViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbeMexViewModelFactory_ProvideEntryViewModelFactory {
  /**
   * The activity and factory go to the module unchanged. Nothing here caches the result, so each
   * call asks the module again.
   */
  public static ValbeMexVerificationSource provideEntryViewModel(ValbeMexViewModelFactory module, ValbeMexAllowedActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.valbeMexViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
