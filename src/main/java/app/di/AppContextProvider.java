package app.di;

import android.content.Context;

import com.ralnenor.simplycash.app.BaseApp;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Hands out the application as the app-wide Context. Called through ContextFactory.
 */
@Module
public class AppContextProvider {

  @Provides
  @Singleton
  public Context provideContext(BaseApp application) {
    return application;
  }
}
