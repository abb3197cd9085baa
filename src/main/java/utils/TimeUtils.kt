package utils

/**
 * The wall-clock time in milliseconds since the epoch.
 */
object TimeUtils {

    @JvmStatic
    fun currentMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
