package licensemodule;

import androidx.lifecycle.ViewModelProvider;
import app.drivinglicense.DrivingLicenseApi;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class DrivingLicensePresenterProvider {
  public static DrivingLicenseApi providePresenter(DrivingLicenseModule module, DrivingLicenseActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
