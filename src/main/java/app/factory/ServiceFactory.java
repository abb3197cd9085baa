/*
 * Constructs AppConfig directly from five dependencies: two SettingsStore instances, a
 * SessionHolder, a UserSession and a DeviceInfo. Unlike the module-backed factories there is no
 * module here. get resolves each provider and passes the results to the AppConfig constructor
 * through the static newInstance. Callers that already hold the values can call newInstance
 * without providers. A new AppConfig is created on every get call.
 */
package app.factory;

import account.DeviceInfo;
import account.UserSession;
import app.di4.TypedProvider;
import javax.inject.Provider;
import session.SessionHolder;
import settings.SettingsStore;

public final class ServiceFactory implements TypedProvider<AppConfig> {
  /**
   * The two SettingsStore providers share a type, so only position tells them apart: the first
   * fills AppConfig's first SettingsStore parameter and the second the next, and swapping them at
   * a call site would still compile.
   */
  private final Provider<SettingsStore> firstSettingsStoreProvider;

  private final Provider<SettingsStore> secondSettingsStoreProvider;

  private final Provider<SessionHolder> sessionHolderProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public ServiceFactory(Provider<SettingsStore> firstSettingsStoreProvider, Provider<SettingsStore> secondSettingsStoreProvider, Provider<SessionHolder> sessionHolderProvider, Provider<UserSession> userSessionProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.firstSettingsStoreProvider = firstSettingsStoreProvider;
    this.secondSettingsStoreProvider = secondSettingsStoreProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.userSessionProvider = userSessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static ServiceFactory create(Provider<SettingsStore> firstSettingsStoreProvider,
      Provider<SettingsStore> secondSettingsStoreProvider, Provider<SessionHolder> sessionHolderProvider,
      Provider<UserSession> userSessionProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new ServiceFactory(firstSettingsStoreProvider, secondSettingsStoreProvider, sessionHolderProvider, userSessionProvider, deviceInfoProvider);
  }

  public static AppConfig newInstance(SettingsStore firstSettingsStore, SettingsStore secondSettingsStore,
      SessionHolder sessionHolder, UserSession userSession, DeviceInfo deviceInfo) {
    return new AppConfig(firstSettingsStore, secondSettingsStore, sessionHolder, userSession, deviceInfo);
  }

  @Override
  public AppConfig get() {
    return newInstance(firstSettingsStoreProvider.get(), secondSettingsStoreProvider.get(), sessionHolderProvider.get(), userSessionProvider.get(), deviceInfoProvider.get());
  }
}
