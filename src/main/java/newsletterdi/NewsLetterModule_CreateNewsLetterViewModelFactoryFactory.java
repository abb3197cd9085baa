/*
 * Turns the module's view-model factory method into a static call: the component passes in the
 * module and the loan, remote, app-preference and location-preference sources, and the call
 * forwards them in that order and returns the module's factory.
 */
package newsletterdi;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;
import newsletter2.NewsLetterModule;

/**
 * Hands the module's createNewsLetterViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NewsLetterModule_CreateNewsLetterViewModelFactoryFactory {
  public static ViewModelProvider.Factory proxyCreateNewsLetterViewModelFactory(NewsLetterModule module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // answers null, so no null factory gets stored.
    return Preconditions.checkNotNull(module.createNewsLetterViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
