/*
 * Supplies the directory File that NetworkModule derives from an Android Context taken from a
 * provider. Every get call resolves the Context first and then asks the module; a null File throws
 * through Preconditions.checkNotNull with the fixed message.
 */
package app.di;

import android.content.Context;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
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
    return Preconditions.checkNotNull(module.provideCacheDirectory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
