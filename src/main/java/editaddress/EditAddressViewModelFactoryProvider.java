/*
 * Builds a ViewModelProvider.Factory from one repository and two preference stores by calling the
 * EditAddressViewModelFactory module, and returns its result unchanged.
 */
package editaddress;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.address.EditAddressViewModelFactory;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class EditAddressViewModelFactoryProvider {
  /**
   * Unlike the other factory providers, this one takes no LoanRepository, LoanPreferences or
   * UserPreferences; its three arguments pass on in this order.
   */
  public static ViewModelProvider.Factory provideFactory(EditAddressViewModelFactory module, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    return Preconditions.checkNotNull(module.provideFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
