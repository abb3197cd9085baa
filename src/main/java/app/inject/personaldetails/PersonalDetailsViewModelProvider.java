package app.inject.personaldetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import app.personaldetails.data.AppViewModel;

import providers.DaggerFactory;
import providers.Preconditions2;

public final class PersonalDetailsViewModelProvider implements DaggerFactory<AppViewModel> {
  /**
   * Provides the AppViewModel for PersonalDetailsActivity, built from that activity and a
   * ViewModelProvider.Factory. The module must not return null.
   */
  public static AppViewModel provideAppViewModel(PersonalDetailsModule instance,
      PersonalDetailsActivity context, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions2.checkNotNull(instance.provideAppViewModel(context, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
