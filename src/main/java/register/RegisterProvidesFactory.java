package register;

import androidx.lifecycle.ViewModelProvider;

import app.register.repo.RegisterViewModel;

import com.ralnenor.simplycash.screens.register.RegisterActivity;

import xn.c_2;
import xn.f_2;

public final class RegisterProvidesFactory implements c_2<RegisterViewModel> {
  /**
   * Returns the view model that the module builds for the register activity from the given
   * factory.
   */
  public static RegisterViewModel provideRegister(RegisterModule module, RegisterActivity activity,
      ViewModelProvider.Factory factory) {
    return f_2.b(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
