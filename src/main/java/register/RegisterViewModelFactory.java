/*
 * Obtains a ViewModelProvider.Factory from a RegisterModule by passing on the remote and OTP
 * repositories plus the app and location preferences, in that order.
 */
package register;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewModelFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(RegisterModule module, RemoteRepository remoteRepo,
      OtpRepository otpRepo, AppPreferences appPrefs, LocationPreferences locPrefs) {
    // The result is checked, so a module that returns null throws a NullPointerException with the
    // message below instead of handing null to callers.
    return Preconditions
        .checkNotNull(module.provideViewModelFactory(remoteRepo, otpRepo, appPrefs, locPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
