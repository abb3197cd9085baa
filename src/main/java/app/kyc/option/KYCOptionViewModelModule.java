/*
 * Builds the KYC option ViewModelProvider.Factory by handing the remote and loan repositories and
 * the loan, app, location and user preferences to KycOptionProvider.createViewModelFactory.
 */
package app.kyc.option;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KYCOptionViewModelModule {

  public static ViewModelProvider.Factory provideKYCOptionViewModel(KycOptionProvider instance,
      RemoteRepository remoteRepository,
      com.ralnenor.simplycash.data.remote.loan.LoanRepository loanRepository,
      LoanPreferences loanPreferences, AppPreferences appPreferences,
      LocationPreferences locationPreferences, UserPreferences userPreferences) {
    // The six arguments pass through unchanged and in the order of the module method's parameters.
    // A null factory is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
