/*
 * Provides ObnoVoStatus for ObnoVoStatusActivity by delegating to
 * ObnoVoStatusModule.provideViewModel with the activity and the factory.
 */
package obnovo;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import app.loanprocess.confirmation.ObnoVoStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObnoVoPresenterFactory {
  public static ObnoVoStatus provideObnoVoPresenter(
      ObnoVoStatusModule instance, ObnoVoStatusActivity activity,
      ViewModelProvider.Factory providerFactory) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, providerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
