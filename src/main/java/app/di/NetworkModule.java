package app.di;

import android.content.Context;

import java.io.File;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP stack of the app: base URL, cache directory, cache, logging interceptor and the one shared
 * OkHttpClient. Called through BaseUrlFactory, CacheDirFactory, CacheFactory, InterceptorFactory
 * and OkHttpClientFactory.
 */
@Module
public class NetworkModule {

  /** Root of the relative paths in ApiService and OtpService ("app", "master", "user/{userId}/profile"). */
  private static final String BASE_URL = "https://api.example/api/rest/";

  /** Name of the HTTP cache folder under the app's cache directory. */
  private static final String CACHE_DIR_NAME = "http_cache";

  /** Size limit of the HTTP cache: 10 MiB. */
  private static final long CACHE_SIZE = 10L * 1024 * 1024;

  @Provides
  @Singleton
  public String provideBaseUrl() {
    return BASE_URL;
  }

  @Provides
  @Singleton
  public File provideCacheDirectory(Context context) {
    return new File(context.getCacheDir(), CACHE_DIR_NAME);
  }

  @Provides
  @Singleton
  public Cache provideCache(File cacheDirectory) {
    return new Cache(cacheDirectory, CACHE_SIZE);
  }

  @Provides
  @Singleton
  public Interceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    return interceptor;
  }

  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient(Interceptor interceptor, Cache cache) {
    return new OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .cache(cache)
        .eventListener(new PassthroughEventListener())
        .build();
  }
}
