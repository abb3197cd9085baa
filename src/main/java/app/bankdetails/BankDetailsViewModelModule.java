/*
 * Assembles the bank details ViewModelProvider.Factory by handing the remote and loan repositories
 * plus the loan, app, location and user preferences to BankDetailsModule.provideViewModelFactory.
 */
package app.bankdetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankDetailsViewModelModule {

  public static ViewModelProvider.Factory provideBankViewModel(BankDetailsModule instance,
      RemoteRepository remoteRepository,
      com.ralnenor.simplycash.data.remote.loan.LoanRepository loanRepository,
      LoanPreferences loanPreferences, AppPreferences appPreferences,
      LocationPreferences locationPreferences, UserPreferences userPreferences) {
    // The six dependencies go through unchanged and in this exact order, which must match the
    // module method's parameters. A null factory becomes a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
