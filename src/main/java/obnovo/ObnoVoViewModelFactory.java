/*
 * Provides a ViewModelProvider.Factory from ObnoVoStatusModule, handing it the loan repository,
 * the remote repository and both preference stores in that order.
 */
package obnovo;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObnoVoViewModelFactory {
  public static ViewModelProvider.Factory provideObnoVoViewModelFactory(
      ObnoVoStatusModule instance, LoanRepository repository,
      RemoteRepository remoteRepository, AppPreferences preferences,
      LocationPreferences locationPreferences) {
    // A null from the module becomes a NullPointerException carrying this message, never a null
    // result.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(repository, remoteRepository, preferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
