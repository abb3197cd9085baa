package app.config

class FcmConfig(
    /**
     * Returns true if the registration is enabled. Default returns true
     */
    val isRegistrationEnabled: Boolean
) {

    override fun toString(): String {
        return "(isRegistrationEnabled=" + isRegistrationEnabled + ")"
    }

    companion object {
        fun createDefault(): FcmConfig {
            // Registration defaults to enabled and cannot change after construction.
            return FcmConfig(true)
        }
    }
}
