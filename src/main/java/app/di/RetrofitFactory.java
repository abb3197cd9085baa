/*
 * Builds the Retrofit instance from three inputs, a Gson instance, an OkHttpClient and a base URL
 * string, by passing them from their providers into RetrofitModule.provideRetrofit. Nothing is
 * built until get runs, and every call builds again.
 */
package app.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static RetrofitFactory create(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  @Override
  public Retrofit get() {
    // Argument order is Gson, client, base URL. Because the URL arrives through a plain String
    // provider, whichever String is wired in here becomes the base URL; a null Retrofit throws.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
