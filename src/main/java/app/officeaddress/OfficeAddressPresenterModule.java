package app.officeaddress;

import androidx.lifecycle.ViewModelProvider;
import app.address2.OfficeAddressDataRepository;
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's createOfficeAddressViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class OfficeAddressPresenterModule {
  public static OfficeAddressDataRepository providePresenter(OfficeAddressViewModelFactory module, OfficeAddressActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.createOfficeAddressViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
