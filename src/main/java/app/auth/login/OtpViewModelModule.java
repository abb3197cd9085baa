/*
 * Builds the login flow's ViewModelProvider.Factory by handing the remote and OTP repositories and
 * the app, location and user preferences to LoginProvider.createViewModelFactory.
 */
package app.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpViewModelModule {

  public static ViewModelProvider.Factory provideOtpViewModel(LoginProvider instance,
      RemoteRepository remoteRepository, OtpRepository otpRepository,
      AppPreferences appPreferences, LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // The five dependencies pass through unchanged and in the order received. If the module
    // returns null, checkNotNull throws NullPointerException with this message rather than handing
    // null on.
    return Preconditions.checkNotNull(instance.createViewModelFactory(remoteRepository, otpRepository, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
