package app.factory;

import account.DeviceInfo;
import account.UserSession;
import app.di4.TypedProvider;
import javax.inject.Provider;
import session.SessionHolder;
import settings.SettingsStore;

/**
 * Builds a new AppConfig on every get() and caches nothing, so any sharing of the result depends
 * on how this factory and its providers are scoped.
 */
public final class ServiceFactory implements TypedProvider<AppConfig> {
  private final Provider<SettingsStore> firstProvider;

  private final Provider<SettingsStore> secondProvider;

  private final Provider<SessionHolder> thirdProvider;

  private final Provider<UserSession> fourthProvider;

  private final Provider<DeviceInfo> fifthProvider;

  public ServiceFactory(Provider<SettingsStore> firstProvider, Provider<SettingsStore> secondProvider, Provider<SessionHolder> thirdProvider, Provider<UserSession> fourthProvider, Provider<DeviceInfo> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static ServiceFactory create(Provider<SettingsStore> firstProvider,
      Provider<SettingsStore> secondProvider, Provider<SessionHolder> thirdProvider,
      Provider<UserSession> fourthProvider, Provider<DeviceInfo> fifthProvider) {
    return new ServiceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static AppConfig newInstance(SettingsStore firstSettingsStore, SettingsStore secondSettingsStore,
      SessionHolder sessionHolder, UserSession userSession, DeviceInfo deviceInfo) {
    return new AppConfig(firstSettingsStore, secondSettingsStore, sessionHolder, userSession, deviceInfo);
  }

  @Override
  public AppConfig get() {
    // Each provider is asked once per call, in constructor order. Both SettingsStore providers
    // have the same type, so swapping them compiles but swaps the two stores in AppConfig.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
