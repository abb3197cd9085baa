/*
 * Supplies the help screen's view model, typed as HelpLinkProvider, by asking the module to build
 * it from the activity and a view-model factory.
 */
package app.di.help;

import androidx.lifecycle.ViewModelProvider;

import app.help.HelpLinkProvider;

import com.ralnenor.simplycash.screens.help.HelpActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpPresenterProvider {
  public static HelpLinkProvider provideHelpPresenter(HelpModule instance, HelpActivity screen,
      ViewModelProvider.Factory viewModelFactory) {
    // A null from the module ends injection with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideHelpViewModel(screen, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
