/*
 * Dagger provides one Gson and four preference stores, each a singleton within its component.
 * Three of the stores receive that same Gson instance, while LocationPreferences gets only the
 * application.
 */
package app.di;

import com.google.gson.Gson;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Gson and the preference stores, each built on the application. Called through GsonFactory,
 * AppPreferencesFactory, LoanPreferencesFactory, LocationPreferencesFactory and
 * UserPreferencesFactory.
 */
@Module
public class PreferencesModule {

  @Provides
  @Singleton
  public Gson provideGson() {
    // Uses Gson's default settings. Because this is a singleton, AppPreferences, LoanPreferences,
    // UserPreferences and LoanRepositoryImp all share this one instance.
    return new Gson();
  }

  @Provides
  @Singleton
  public AppPreferences provideAppPreferences(BaseApp application, Gson gson) {
    return new AppPreferences(application, gson);
  }

  @Provides
  @Singleton
  public LoanPreferences provideLoanPreferences(BaseApp application, Gson gson) {
    return new LoanPreferences(application, gson);
  }

  @Provides
  @Singleton
  public LocationPreferences provideLocationPreferences(BaseApp application) {
    // Unlike the other three stores, this one is built without Gson.
    return new LocationPreferences(application);
  }

  @Provides
  @Singleton
  public UserPreferences provideUserPreferences(BaseApp application, Gson gson) {
    return new UserPreferences(application, gson);
  }
}
