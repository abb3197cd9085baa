package belvivel;

import androidx.lifecycle.ViewModelProvider;
import app.belvivel.BelviVelStatusModule;
import app.di.belvivel.BelviVelPresenter;
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's createViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class BelviVelPresenterProvider {
  public static BelviVelPresenter provideBelviVelPresenter(BelviVelStatusModule module, BelviVelSubmitStatusActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
