package app.auth.login;

import androidx.lifecycle.ViewModelProvider;

import app.inject.profile.LoginFragment;
import app.inject.profile.ProfileRepository;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class OtpProvider implements DaggerFactory<ProfileRepository> {

  public static ProfileRepository provideOtp(LoginProvider instance, LoginFragment activity,
      ViewModelProvider.Factory factory) {
    return Preconditions2.checkNotNull(instance.provideLoginViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
