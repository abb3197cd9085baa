/*
 * Supplies the success screen's view model factory. provideViewModelFactory forwards the loan and
 * remote repositories and both preference stores, in that order, to the module and returns its
 * factory.
 */
package emandatesuccessdi;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;
import valbemex.ValbeMexModule;

/**
 * Hands the module's createValbeMexViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbeMexSuccessModule_ProvideViewModelFactoryFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(ValbeMexModule module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // Dagger's checkNotNull throws a NullPointerException with this message on a null factory and
    // otherwise returns it as is.
    return Preconditions.checkNotNull(module.createValbeMexViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
