package app.repository;

/**
 * The notifications screen's view model. The screen calls nothing on it yet.
 */
public interface NotificationsHandler {
}
