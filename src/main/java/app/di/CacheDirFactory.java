package app.di;

import android.content.Context;

import java.io.File;

import dicore.DaggerFactory;
import dicore.Preconditions2;
import inject.Provider;

public final class CacheDirFactory implements DaggerFactory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheDirFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheDirFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheDirFactory(module, contextProvider);
  }

  @Override
  public File get() {
    // The directory comes from whichever Context the provider returns. A null File is rejected
    // here before it reaches CacheFactory.
    return Preconditions2.checkNotNull(module.provideCacheDirectory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
