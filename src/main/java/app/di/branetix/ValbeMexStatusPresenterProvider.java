package app.di.branetix;

import androidx.lifecycle.ViewModelProvider;

import app.verification3.ValbeMexVerificationSource;

import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the status screen's view model, typed as ValbeMexVerificationSource and built from the
 * activity and the module's factory.
 */
public final class ValbeMexStatusPresenterProvider {
  public static ValbeMexVerificationSource provideValbeMexStatusPresenter(
      ValbeMexModule instance, ValbeMexStatusActivity screen,
      ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(instance.provideValbeMexStatusViewModel(screen, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
