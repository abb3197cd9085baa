/*
 * Obtains a PelsaNoViewModel for a PelsaNoActivity by calling the module's provideViewModel with
 * the given ViewModelProvider.Factory.
 */
package app.pelsano;

import androidx.lifecycle.ViewModelProvider;

import app.verification.PelsaNoViewModel;

import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PelsaNoProvidesFactory {
  public static PelsaNoViewModel providePelsaNo(PelsaNoViewModelFactory module,
      PelsaNoActivity activity, ViewModelProvider.Factory factory) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions
        .checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
