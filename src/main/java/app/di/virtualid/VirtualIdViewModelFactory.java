/*
 * Static provider that passes two repositories and four preference stores to the module and
 * returns the ViewModelProvider.Factory it creates for the virtual ID screen.
 */
package app.di.virtualid;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model factory built by {@link VirtualIdModule}.
 */
public final class VirtualIdViewModelFactory {
  /**
   * Each dependency is forwarded once, in the order received, with nothing cached, so every call
   * asks the module afresh.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(
      VirtualIdModule module,
      RemoteRepository remoteRepository,
      LoanRepository loanRepository,
      LoanPreferences loanPreferences,
      AppPreferences appPreferences,
      LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // checkNotNull turns a null factory from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideVirtualIdViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
