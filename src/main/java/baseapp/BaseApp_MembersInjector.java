/*
 * Injects the application object. It keeps one provider for each injected BaseApp field, and
 * injectMembers pulls a value from each provider and writes it through the matching static setter.
 * The constructor and create take the same five providers in the same order. Each static setter
 * can also be called on its own to set a single field.
 */
package baseapp;

import android.app.Activity;

import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Sets the @Inject fields of BaseApp: dispatchingAndroidInjector, appPref, locationPreferences,
 * loanPreferences and okHttpClient.
 */
public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  /**
   * Providers are stored rather than values, so a dependency is fetched only when injectMembers
   * runs, not when the injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<LoanPreferences> loanPreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The five providers are stored in argument order. Passing two of them in swapped positions does
   * not compile, because each Provider has a different type argument.
   */
  public BaseApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LoanPreferences> loanPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.appPrefProvider = appPrefProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.loanPreferencesProvider = loanPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Works the same as the constructor and takes the parameters in the same order.
   */
  public static MembersInjector<BaseApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<LoanPreferences> loanPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BaseApp_MembersInjector(
        dispatchingAndroidInjectorProvider,
        appPrefProvider,
        locationPreferencesProvider,
        loanPreferencesProvider,
        okHttpClientProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // The fields are set in a fixed order: activity injector, app preferences, location
    // preferences, loan preferences, then the HTTP client. Each provider's get runs once per
    // injectMembers call.
    injectActivityInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAppPreferences(instance, appPrefProvider.get());
    injectLocationPreferences(instance, locationPreferencesProvider.get());
    injectLoanPreferences(instance, loanPreferencesProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * These setters write the BaseApp fields directly, so the fields must be visible from the
   * baseapp package, which for a class in another package means public.
   */
  public static void injectActivityInjector(
      BaseApp instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Replaces any earlier value, with no null check.
   */
  public static void injectAppPreferences(BaseApp instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }

  public static void injectLocationPreferences(
      BaseApp instance, LocationPreferences locationPreferences) {
    instance.locationPreferences = locationPreferences;
  }

  public static void injectLoanPreferences(BaseApp instance, LoanPreferences loanPreferences) {
    instance.loanPreferences = loanPreferences;
  }

  /**
   * The client is set last, after all three preference stores.
   */
  public static void injectOkHttpClient(BaseApp instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
