/*
 * Provides the home screen's view model factory by forwarding the remote repository, app
 * preferences, loan repository and location preferences, in that order, to the module's
 * provideHomeViewModelFactory.
 */
package home;

import androidx.lifecycle.ViewModelProvider;
import app.di.home.HomeViewModelModule;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideHomeViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class HomeViewModelFactoryProvider {
  public static ViewModelProvider.Factory create(HomeViewModelModule module, RemoteRepository remoteRepository, AppPreferences appPreferences, LoanRepository loanRepository, LocationPreferences locationPreferences) {
    // The factory is returned as the module built it, and a null one throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideHomeViewModelFactory(remoteRepository, appPreferences, loanRepository, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
