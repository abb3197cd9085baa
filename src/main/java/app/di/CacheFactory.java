/*
 * Builds an OkHttp Cache from a File obtained through its provider, delegating construction to
 * NetworkModule.provideCache. Every get call fetches the File and calls the module again, and a
 * null Cache is rejected with an exception.
 */
package app.di;

import java.io.File;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> fileProvider;

  public CacheFactory(NetworkModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  public static CacheFactory create(NetworkModule module, Provider<File> fileProvider) {
    return new CacheFactory(module, fileProvider);
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideCache(fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
