package licensemodule;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of DrivingLicenseActivity, built by its builder in ActivityComponentImpl.
 */
public interface DrivingLicenseActivitySubcomponent extends AndroidInjector<DrivingLicenseActivity> {}
