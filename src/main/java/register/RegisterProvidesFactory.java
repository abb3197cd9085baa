/*
 * Obtains a RegisterViewModel for a RegisterActivity by calling RegisterModule.provideViewModel
 * with the given ViewModelProvider.Factory.
 */
package register;

import androidx.lifecycle.ViewModelProvider;

import app.register.repo.RegisterViewModel;

import com.ralnenor.simplycash.screens.register.RegisterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterProvidesFactory {
  public static RegisterViewModel provideRegister(RegisterModule module, RegisterActivity activity,
      ViewModelProvider.Factory factory) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
