/*
 * Passes four dependencies through to the module's createFactory and returns the factory it
 * builds.
 */
package app.loan.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's createFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NewOfficeMapsViewModelModule {
  public static ViewModelProvider.Factory provideViewModelFactory(LoanViewModelProvider module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so a null never reaches the code that uses this factory.
    return Preconditions.checkNotNull(module.createFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
