/*
 * Turns the BaseApp instance into an Android Context through AppContextProvider.provideContext, so
 * code that needs only a Context can be given one. The application is taken from its provider on
 * every get call, and a null Context makes checkNotNull throw.
 */
package app.di;

import android.content.Context;

import com.ralnenor.simplycash.app.BaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppContextProvider module;

  private final Provider<BaseApp> appProvider;

  public ContextFactory(AppContextProvider module, Provider<BaseApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static ContextFactory create(AppContextProvider module,
      Provider<BaseApp> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
