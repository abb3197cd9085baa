/*
 * A static call for the component into ObnoVoStatusModule.provideViewModelFactory: the module and
 * four data sources go in, in the order given, and the module's ViewModelProvider.Factory comes
 * out.
 */
package obnovo;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ObnoVoViewModelFactory_ProvideObnoVoViewModelFactoryFactory {
  public static ViewModelProvider.Factory proxyProvideObnoVoViewModelFactory(ObnoVoStatusModule module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // checkNotNull throws NullPointerException carrying this message when the module returns null.
    return Preconditions.checkNotNull(module.provideViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
