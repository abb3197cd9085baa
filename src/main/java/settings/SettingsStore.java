package settings;

/** A store of settings; an AppConfig holds two of them. */
public class SettingsStore {
}
