package app.config

/**
 * A class that stores configuration related to logger
 */
class LogConfig constructor(
    /**
     * Returns the log level. Default returns Log.DEBUG
     */
    val level: Int,
    /**
     * Return true if the libraries logs are enabled for release build
     */
    val isEnabledForReleaseBuild: Boolean
) {


    override fun toString(): String {
        return "LogConfig(level=$level, isEnabledForReleaseBuild=$isEnabledForReleaseBuild)"
    }

    companion object {

        fun createDefault(): LogConfig {
            // 3 is android.util.Log.DEBUG, matching the documented default; release-build logging
            // stays off.
            return LogConfig(3, false)
        }

    }

}
