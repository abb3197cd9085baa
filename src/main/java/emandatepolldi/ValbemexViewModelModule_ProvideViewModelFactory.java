/*
 * Gets the view model for one ValbemexManualDecisionPollActivity from ValbemexViewModelModule,
 * built with the given factory. It returns it as a ValbemexManualDecisionContract, the type
 * ValbemexMembersInjector.injectViewModel accepts.
 */
package emandatepolldi;

import androidx.lifecycle.ViewModelProvider;
import app.branetix.ValbemexManualDecisionContract;
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;
import dagger.internal.Preconditions;
import valbemex.di.ValbemexViewModelModule;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbemexViewModelModule_ProvideViewModelFactory {
  /**
   * Static, and forwards the activity and factory unchanged; each call asks the module anew.
   */
  public static ValbemexManualDecisionContract proxyProvideViewModel(ValbemexViewModelModule module, ValbemexManualDecisionPollActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
