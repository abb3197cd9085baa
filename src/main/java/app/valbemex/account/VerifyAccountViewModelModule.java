/*
 * Builds the account verification ViewModelProvider.Factory by handing the loan and remote
 * repositories and the app and location preferences to
 * AccountVerificationProvider.createViewModelFactory.
 */
package app.valbemex.account;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyAccountViewModelModule {

  public static ViewModelProvider.Factory provideVerifyAccountViewModel(
      AccountVerificationProvider instance,
      com.ralnenor.simplycash.data.remote.loan.LoanRepository loanRepository,
      RemoteRepository remoteRepository, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    // Unlike the other factory modules, the loan repository comes first here, matching the module
    // method's parameter order. A null factory throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
