package app.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class OtpViewModelModule implements DaggerFactory<ViewModelProvider.Factory> {

  public static ViewModelProvider.Factory provideOtpViewModel(LoginProvider instance,
      RemoteRepository remoteRepository, OtpRepository otpRepository,
      AppPreferences appPreferences, LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    return Preconditions2.checkNotNull(instance.createViewModelFactory(remoteRepository, otpRepository, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
