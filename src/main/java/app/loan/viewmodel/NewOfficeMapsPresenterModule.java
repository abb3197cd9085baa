package app.loan.viewmodel;

import address.dialog.OfficeAddressRepository;
import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's createViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NewOfficeMapsPresenterModule {
  public static OfficeAddressRepository providePresenter(LoanViewModelProvider module, NewOfficeMapsActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
