package app.di.loancalc;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import xn.c_2;
import xn.f_2;

/**
 * Provides the view model factory built by {@link ServiceableStateModule}.
 */
public final class ServiceableStateViewModelFactory implements c_2<ViewModelProvider.Factory> {
  /**
   * Here remoteRepository comes before loanRepository, the reverse of the mailing-address factory.
   * Every argument goes straight to the module, which alone decides how the factory is built.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(
      ServiceableStateModule module,
      RemoteRepository remoteRepository,
      LoanRepository loanRepository,
      AppPreferences appPrefs,
      LocationPreferences locationPreferences) {
    return f_2.b(module.provideServiceableStateViewModelFactory(remoteRepository, loanRepository, appPrefs, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
