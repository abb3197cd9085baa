/*
 * Obtains the view-model factory for ViewLoanDocumentActivity from the
 * ViewLoanDocumentViewModelFactory module, given the remote repository and two preference stores.
 */
package loandocument;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.loandocument.ViewLoanDocumentViewModelFactory;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ViewLoanDocumentViewModelFactory_ProvideFactoryFactory {
  /**
   * Its result feeds the viewModelFactory argument of proxyProvideViewModel in the sibling
   * provider class.
   */
  public static ViewModelProvider.Factory proxyProvideFactory(ViewLoanDocumentViewModelFactory module, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // A null from provideFactory throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
