package app.config

class TokenRegistrationConfig constructor(
    /**
     * Returns true if token registration is enabled. Default returns false
     */
    private val isTokenRegistrationEnabled: Boolean
) {
    override fun toString(): String {
        return "(isTokenRegistrationEnabled=" + isTokenRegistrationEnabled + ")"
    }

    companion object {
        fun createDefault(): TokenRegistrationConfig {
            // Token registration defaults to off, and the private flag has no getter.
            return TokenRegistrationConfig(false)
        }
    }

}
