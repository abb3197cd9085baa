package app.pelsano;

import androidx.lifecycle.ViewModelProvider;

import app.verification.PelsaNoViewModel;

import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity;

import xn.c_2;
import xn.f_2;

public final class PelsaNoProvidesFactory implements c_2<PelsaNoViewModel> {
  /**
   * Returns the view model that the module builds for this activity from the given factory.
   */
  public static PelsaNoViewModel providePelsaNo(PelsaNoViewModelFactory module,
      PelsaNoActivity activity, ViewModelProvider.Factory factory) {
    return f_2
        .b(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
