package logging

/**
 * The second name the code uses for Logger; info writes at level 3.
 */
object Logger2 {

    @JvmStatic
    fun getInstance(): Logger2 = this

    @JvmStatic
    @JvmOverloads
    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> String) {
        Logger.log(logLevel, throwable, message)
    }

    fun info(message: String) {
        Logger.log(3) { message }
    }
}
