/*
 * Builds the message screen's ViewModelProvider.Factory from the remote and loan repositories and
 * the app and location preferences.
 */
package app.di.message;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageScreenViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideMessageViewModelFactory(
      MessageScreenModule instance, RemoteRepository remoteRepository,
      LoanRepository loanRepository, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    // Arguments go to createMessageViewModelFactory with the remote repository first and the loan
    // repository second, matching its parameter order; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.createMessageViewModelFactory(remoteRepository, loanRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
