package session;

/** Holds the current session for an AppConfig. */
public class SessionHolder {
}
