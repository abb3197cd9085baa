package status

/**
 * Whether this launch is the first one after install or one after an update; BaseApp reports it to
 * MoEngage through MoEHelper.setAppStatus.
 */
enum class NotificationStatus {
    INSTALL,
    UPDATE
}
