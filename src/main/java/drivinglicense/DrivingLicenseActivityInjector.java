/*
 * Assigns DrivingLicenseActivity's fields directly from another package, so viewModel and
 * appPreferences must be public there; nothing here checks for null.
 */
package drivinglicense;

import app.drivinglicense.DrivingLicenseApi;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity;

/**
 * Sets the injected members of DrivingLicenseActivity; ActivityComponentImpl calls these one by one.
 */
public final class DrivingLicenseActivityInjector {
  /**
   * Sets the viewModel field, whose type here is DrivingLicenseApi.
   */
  public static void injectPresenter(DrivingLicenseActivity instance, DrivingLicenseApi viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(DrivingLicenseActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
