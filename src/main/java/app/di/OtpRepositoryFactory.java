/*
 * Produces an OtpRepository from an OtpService and AppPreferences. Both are fetched from providers
 * and passed to RepositoryModule.provideOtpRepository. The constructor and create only keep
 * references, so resolution of both dependencies happens again on every get call.
 */
package app.di;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;
import com.ralnenor.simplycash.data.remote.otp.OtpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OtpRepositoryFactory implements Factory<OtpRepository> {
  private final RepositoryModule module;

  private final Provider<OtpService> otpServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OtpRepositoryFactory(RepositoryModule module, Provider<OtpService> otpServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.otpServiceProvider = otpServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static OtpRepositoryFactory create(RepositoryModule module,
      Provider<OtpService> otpServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new OtpRepositoryFactory(module, otpServiceProvider, appPreferencesProvider);
  }

  @Override
  public OtpRepository get() {
    // OtpService is resolved before AppPreferences; an exception from either provider propagates
    // unchanged, and a null repository from the module is turned into an exception carrying the
    // fixed message.
    return Preconditions.checkNotNull(module.provideOtpRepository(otpServiceProvider.get(), appPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
