/*
 * Static provision helper that asks PersonalDetailsModule for the AppViewModel of a
 * PersonalDetailsActivity, given a ViewModelProvider.Factory, and throws NullPointerException with
 * the given message if the module returns null.
 */
package app.inject.personaldetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import app.personaldetails.data.AppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDetailsViewModelProvider {
  public static AppViewModel provideAppViewModel(PersonalDetailsModule instance,
      PersonalDetailsActivity context, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(instance.provideAppViewModel(context, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
