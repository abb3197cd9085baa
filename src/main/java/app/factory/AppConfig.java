/*
 * An immutable holder for five services, each stored in a final field at construction.
 */
package app.factory;

import account.DeviceInfo;
import account.UserSession;
import session.SessionHolder;
import settings.SettingsStore;

/** The services ServiceFactory puts together, held as given. */
public final class AppConfig {
  /**
   * Both stores have the same type, so only constructor order decides which one is first. Callers
   * must therefore keep the argument order.
   */
  public final SettingsStore firstSettingsStore;
  public final SettingsStore secondSettingsStore;
  public final SessionHolder sessionHolder;
  public final UserSession userSession;
  public final DeviceInfo deviceInfo;

  /**
   * The constructor does no null check, so a null argument is stored as is.
   */
  public AppConfig(SettingsStore firstSettingsStore, SettingsStore secondSettingsStore,
      SessionHolder sessionHolder, UserSession userSession, DeviceInfo deviceInfo) {
    this.firstSettingsStore = firstSettingsStore;
    this.secondSettingsStore = secondSettingsStore;
    this.sessionHolder = sessionHolder;
    this.userSession = userSession;
    this.deviceInfo = deviceInfo;
  }
}
