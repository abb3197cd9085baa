package ifsc2;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;

import app.prinono.api.IfscBaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IfscPresenterFactory {
  /**
   * Nothing is cached here, so every call asks the module for a view model again.
   */
  public static IfscBaseViewModel provideIfscPresenter(IfscModule instance, IfscActivity activity,
      ViewModelProvider.Factory providerFactory) {
    // The module result passes through Preconditions.b with the null-return message before it is returned.
    return Preconditions.checkNotNull(instance.provideIfscViewModel(activity, providerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
