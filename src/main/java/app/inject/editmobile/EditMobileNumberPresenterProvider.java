package app.inject.editmobile;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity;

import alternatenumber.AlternateNumberContract;

import providers.DaggerFactory;
import providers.Preconditions2;

public final class EditMobileNumberPresenterProvider implements DaggerFactory<AlternateNumberContract> {
  /**
   * Here the module type is EditMobileViewModelFactory. Its getEditMobileViewModel result becomes
   * the AlternateNumberContract binding and must not be null.
   */
  public static AlternateNumberContract provideAlternateNumberContract(
      EditMobileViewModelFactory instance, EditMobileNumberActivity context,
      ViewModelProvider.Factory viewModelFactory) {
    return Preconditions2.checkNotNull(instance.getEditMobileViewModel(context, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
