/*
 * Asks the EDocumentFailProviders module for the view model of one ValbeMexFailActivity, built
 * through the given factory, and returns it as a ValbeMexFailContract.
 */
package emandatefaildi;

import androidx.lifecycle.ViewModelProvider;
import app.verification2.ValbeMexFailContract;
import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;
import dagger.internal.Preconditions;
import verificationFail.EDocumentFailProviders;

/**
 * Hands the module's provideValbeMexFailViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class EDocumentFailProviders_ProvideEntryViewModelFactory {
  /**
   * Nothing is cached here; each call reaches the module again with the activity and factory as
   * received.
   */
  public static ValbeMexFailContract provideEntryViewModel(EDocumentFailProviders module, ValbeMexFailActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideValbeMexFailViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
