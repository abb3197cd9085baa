/*
 * Obtains a ProfileRepository for a LoginFragment from LoginProvider.provideLoginViewModel using
 * the supplied factory. A null result is never returned; Dagger's checkNotNull throws
 * NullPointerException instead.
 */
package app.auth.login;

import androidx.lifecycle.ViewModelProvider;

import app.inject.profile.LoginFragment;
import app.inject.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpProvider {

  public static ProfileRepository provideOtp(LoginProvider instance, LoginFragment fragment,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(instance.provideLoginViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
