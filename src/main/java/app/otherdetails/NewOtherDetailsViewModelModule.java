/*
 * Forwards its six dependencies, in the same order it receives them, to
 * NewOtherDetailsModule.provideViewModelFactory.
 */
package app.otherdetails;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NewOtherDetailsViewModelModule {
  /**
   * The remote repository precedes the loan repository here and in the module, the opposite of the
   * office-address factory methods, so positional edits must follow each module's own order.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(NewOtherDetailsModule module, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
