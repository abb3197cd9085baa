/*
 * Builds the help screen's ViewModelProvider.Factory from the remote repository and the app and
 * location preferences, delegating to the module's createHelpViewModelFactory.
 */
package app.di.help;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideHelpViewModelFactory(HelpModule instance,
      RemoteRepository remoteRepository, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    // Unlike the message and ValbeMex factories, no loan repository is passed; a null result
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.createHelpViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
