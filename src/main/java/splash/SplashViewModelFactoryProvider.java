/*
 * Wraps the module's view-model-factory method in a static call, so the component can get the
 * factory by passing the remote repository and three preference stores.
 */
package splash;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import dagger.internal.Preconditions;
import solnefen.SplashModule;

/**
 * Hands the module's provideViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class SplashViewModelFactoryProvider {
  public static ViewModelProvider.Factory create(SplashModule module, RemoteRepository remoteRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null. Otherwise the factory passes through unchanged.
    return Preconditions.checkNotNull(module.provideViewModelFactory(remoteRepository, loanPreferences, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
