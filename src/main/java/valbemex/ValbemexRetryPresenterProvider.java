/*
 * Gets the ValbemexRetryPresenter for a ValbemexRetryActivity from the module, given the activity
 * and a view-model factory.
 */
package valbemex;

import androidx.lifecycle.ViewModelProvider;
import app.di.valbemex.ValbemexRetryPresenter;
import app.di3.ValbemexRetryModule;
import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideValbemexRetryViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbemexRetryPresenterProvider {
  public static ValbemexRetryPresenter providePresenter(ValbemexRetryModule module, ValbemexRetryActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideValbemexRetryViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
