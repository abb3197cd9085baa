/*
 * Supplies an ApiService by taking a Retrofit instance from its provider and passing it to
 * RepositoryModule.provideApiService. The factory stores only the module and provider, so every
 * get call resolves Retrofit and asks the module again.
 */
package app.di;

import com.ralnenor.simplycash.data.remote.ApiService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  @Override
  public ApiService get() {
    // A null service from the module is not returned; checkNotNull throws with this fixed message
    // instead.
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
