/*
 * Static provider that builds the ViewModelProvider.Factory for the upload-statement screen by
 * handing two repositories and four preference stores to the session module.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadStatementViewModelFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(
      SessionModule sessionModule,
      RemoteRepository repository,
      LoanRepository loanRepository,
      LoanPreferences loanPreferences,
      AppPreferences appPreferences,
      LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // Arguments are forwarded in parameter order; a null result from the module raises
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(sessionModule.provideViewModelFactory(repository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
