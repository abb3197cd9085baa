/*
 * The static helper a builds a DispatchingAndroidInjector from a map that links each class to a
 * provider of its AndroidInjector factory.
 */
package dagger.android;

import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class b_2<T>
    implements Factory<DispatchingAndroidInjector<T>> {
  public static <T> DispatchingAndroidInjector<T> a(Map<Class<? extends T>, Provider<AndroidInjector.b_2<? extends T>>> injectorFactories) {
    return new DispatchingAndroidInjector<T>(injectorFactories);
  }
}
