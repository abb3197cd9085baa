/*
 * Static provision helper that gets an AlternateNumberContract for an EditMobileNumberActivity
 * from EditMobileViewModelFactory.getEditMobileViewModel, using the supplied
 * ViewModelProvider.Factory.
 */
package app.inject.editmobile;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity;

import alternatenumber.AlternateNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditMobileNumberPresenterProvider {
  public static AlternateNumberContract provideAlternateNumberContract(
      EditMobileViewModelFactory instance, EditMobileNumberActivity context,
      ViewModelProvider.Factory viewModelFactory) {
    // A null from getEditMobileViewModel throws a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.getEditMobileViewModel(context, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
