/*
 * Supplies the ValbeMex screens' ViewModelProvider.Factory. It passes the loan and remote
 * repositories and the app and location preferences to the module's
 * createValbeMexViewModelFactory, and it refuses a null result.
 */
package app.di.branetix;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValbeMexViewModelFactoryProvider {
  /**
   * If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
   * given message, so injection fails at once instead of leaving a null factory.
   */
  public static ViewModelProvider.Factory provideValbeMexViewModelFactory(
      ValbeMexModule instance, LoanRepository loanRepository,
      RemoteRepository remoteRepository, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    // createValbeMexViewModelFactory takes the loan repository before the remote repository, the
    // reverse of the message screen factory.
    return Preconditions.checkNotNull(instance.createValbeMexViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
