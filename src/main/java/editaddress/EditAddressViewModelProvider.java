package editaddress;

import androidx.lifecycle.ViewModelProvider;
import app.address.AddressDataSource;
import app.viewmodel.address.EditAddressViewModelFactory;
import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class EditAddressViewModelProvider {
  public static AddressDataSource provideAddressDataSource(EditAddressViewModelFactory module, EditAddressActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
