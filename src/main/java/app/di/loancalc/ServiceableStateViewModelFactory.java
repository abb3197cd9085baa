/*
 * Static provider that hands two repositories and two preference stores to the module and returns
 * the ViewModelProvider.Factory it builds.
 */
package app.di.loancalc;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model factory built by {@link ServiceableStateModule}.
 */
public final class ServiceableStateViewModelFactory {
  /**
   * Arguments reach the module in the order they are received, and no instance of this class is
   * needed.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(
      ServiceableStateModule module,
      RemoteRepository remoteRepository,
      LoanRepository loanRepository,
      AppPreferences appPrefs,
      LocationPreferences locationPreferences) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null dependency.
    return Preconditions.checkNotNull(module.provideServiceableStateViewModelFactory(remoteRepository, loanRepository, appPrefs, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
