package dagger.android;

import java.util.Map;

import app.inject.Provider;
import app.internal.DaggerFactory;

public final class b_2<T>
    implements DaggerFactory<DispatchingAndroidInjector<T>> {
  /**
   * Wraps the map of per-class injector factory providers in a new DispatchingAndroidInjector.
   */
  public static <T> DispatchingAndroidInjector<T> a(Map<Class<? extends T>, Provider<AndroidInjector.b_2<? extends T>>> injectorFactories) {
    return new DispatchingAndroidInjector<T>(injectorFactories);
  }
}
