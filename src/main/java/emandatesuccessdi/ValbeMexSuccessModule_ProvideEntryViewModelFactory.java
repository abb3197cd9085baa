/*
 * Gets the success screen's ESignSource from the module, passing the ValbeMexSuccessActivity and
 * the view model factory straight through.
 */
package emandatesuccessdi;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;
import dagger.internal.Preconditions;
import valbemex.ValbeMexModule;
import valbemex.inject.ESignSource;

/**
 * Hands the module's provideValbeMexViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbeMexSuccessModule_ProvideEntryViewModelFactory {
  public static ESignSource provideEntryViewModel(ValbeMexModule module, ValbeMexSuccessActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // checkNotNull returns the value untouched when it is set and throws a NullPointerException
    // with this message when it is null.
    return Preconditions.checkNotNull(module.provideValbeMexViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
