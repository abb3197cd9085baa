package app.drivinglicense;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the DrivingLicenseActivity injector, as the root component's provider map hands it out.
 */
public abstract class DrivingLicenseActivityInjectorBuilder extends AndroidInjector.Builder<DrivingLicenseActivity> {
}
