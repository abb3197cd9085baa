/*
 * Builds a ViewModelProvider.Factory by handing the loan and remote repositories and both
 * preference stores to AadhaarViewModelFactory. A null result is refused with a
 * NullPointerException, so a broken factory fails when the graph is built rather than at first
 * use.
 */
package aadhaar;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanViewModelProvider {
  public static ViewModelProvider.Factory provideLoanViewModel(
      AadhaarViewModelFactory aadhaarViewModelFactory, LoanRepository loanRepository,
      RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // The four dependencies are forwarded unchanged, in the order createViewModelProviderFactory
    // declares them.
    return Preconditions.checkNotNull(aadhaarViewModelFactory.createViewModelProviderFactory(loanRepository,
        remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
