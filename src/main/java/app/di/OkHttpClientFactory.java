/*
 * Builds the OkHttpClient by combining an Interceptor and a Cache, each taken from its own
 * provider, through NetworkModule.provideOkHttpClient. Nothing is built until get is called, and
 * every call builds again.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Interceptor> interceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, cacheProvider);
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is resolved before the cache provider, in the module's parameter
    // order; a null client throws via checkNotNull rather than reaching callers.
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
