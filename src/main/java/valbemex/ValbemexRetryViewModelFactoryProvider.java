/*
 * Gets a ViewModelProvider.Factory from ValbemexRetryModule by passing it the loan and remote
 * repositories and the app and location preferences, in that order.
 */
package valbemex;

import androidx.lifecycle.ViewModelProvider;
import app.di3.ValbemexRetryModule;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideValbemexRetryViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbemexRetryViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(ValbemexRetryModule module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // Each call invokes the module again. If the module returns null, Preconditions.checkNotNull
    // throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(module.provideValbemexRetryViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
