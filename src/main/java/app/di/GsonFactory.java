/*
 * Provides the Gson instance built by PreferencesModule.provideGson; it takes no dependencies,
 * calls the module on every get, and throws if the module returns null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final PreferencesModule module;

  public GsonFactory(PreferencesModule module) {
    this.module = module;
  }

  public static GsonFactory create(PreferencesModule module) {
    return new GsonFactory(module);
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
