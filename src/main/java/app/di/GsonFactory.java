package app.di;

import com.google.gson.Gson;

import dicore.DaggerFactory;
import dicore.Preconditions2;

public final class GsonFactory implements DaggerFactory<Gson> {
  private final PreferencesModule module;

  public GsonFactory(PreferencesModule module) {
    this.module = module;
  }

  public static GsonFactory create(PreferencesModule module) {
    return new GsonFactory(module);
  }

  @Override
  public Gson get() {
    // A null Gson from the module is stopped here instead of reaching the preference and Retrofit
    // factories.
    return Preconditions2.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
