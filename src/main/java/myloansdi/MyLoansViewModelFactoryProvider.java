/*
 * Obtains the ViewModelProvider.Factory for the my-loans screen from MyLoansProvider, passing the
 * remote repository and two preference stores.
 */
package myloansdi;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import dagger.internal.Preconditions;
import myloans.MyLoansProvider;

/**
 * Hands the module's createFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class MyLoansViewModelFactoryProvider {
  /**
   * The result is the viewModelFactory that MyLoansViewModelProvider.getViewModel takes.
   */
  public static ViewModelProvider.Factory createFactory(MyLoansProvider module, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.createFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
