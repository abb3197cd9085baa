/*
 * Obtains a ViewModelProvider.Factory from a PelsaNoViewModelFactory module by passing on the
 * remote and loan repositories and four preference stores in their given order.
 */
package app.pelsano;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PelsaNoViewModelFactory2 {
  public static ViewModelProvider.Factory provideViewModelFactory(PelsaNoViewModelFactory module, RemoteRepository remoteRepo,
      LoanRepository loanRepo, LoanPreferences loanPrefs, AppPreferences appPrefs,
      LocationPreferences locPrefs, UserPreferences userPrefs) {
    // The module's result is checked before it is returned. A null factory fails here with a
    // NullPointerException that carries the message below.
    return Preconditions
        .checkNotNull(module.provideViewModelFactory(remoteRepo, loanRepo, loanPrefs, appPrefs, locPrefs, userPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
