/*
 * Holds the MiPush app id, app key and registration flag, all private and read only by toString.
 */
package app.config

/**
 * A class that stores configuration related to MiPush
 */
class MiPushConfig constructor(private val appId: String, private val appKey: String, private val isRegistrationEnabled: Boolean) {
    override fun toString(): String {
        return "(appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", isRegistrationEnabled=" + isRegistrationEnabled +
                ')'
    }
    companion object {
        fun createDefault(): MiPushConfig {
            // Default has empty id and key and registration off.
            return MiPushConfig("", "", false)
        }

    }
}
