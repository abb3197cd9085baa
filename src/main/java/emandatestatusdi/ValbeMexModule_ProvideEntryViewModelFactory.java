/*
 * Gets the status screen's verification source from the module, which is given the activity and
 * the view model factory it needs.
 */
package emandatestatusdi;

import androidx.lifecycle.ViewModelProvider;
import app.di.branetix.ValbeMexModule;
import app.verification3.ValbeMexVerificationSource;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideValbeMexStatusViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbeMexModule_ProvideEntryViewModelFactory {
  public static ValbeMexVerificationSource provideEntryViewModel(ValbeMexModule module, ValbeMexStatusActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // return.
    return Preconditions.checkNotNull(module.provideValbeMexStatusViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
