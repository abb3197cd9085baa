package ifsc2;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;

import ifscviewmodel.IfscBaseViewModel;

import xn.c_2;
import xn.f_2;

public final class IfscPresenterFactory implements c_2<IfscBaseViewModel> {
  /**
   * Nothing is cached here, so every call asks the module for a view model again.
   */
  public static IfscBaseViewModel provideIfscPresenter(IfscModule instance, IfscActivity activity,
      ViewModelProvider.Factory providerFactory) {
    // The module result passes through f_2.b with the null-return message before it is returned.
    return f_2.b(instance.provideIfscViewModel(activity, providerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
