/*
 * Creates the OtpService by handing a Retrofit instance from its provider to
 * RepositoryModule.provideOtpService. This is the same shape as the ApiService factory, with the
 * module choosing the interface built from Retrofit.
 */
package app.di;

import com.ralnenor.simplycash.data.remote.otp.OtpService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OtpServiceFactory implements Factory<OtpService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OtpServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OtpServiceFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OtpServiceFactory(module, retrofitProvider);
  }

  @Override
  public OtpService get() {
    // A null service throws instead of being returned.
    return Preconditions.checkNotNull(module.provideOtpService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
