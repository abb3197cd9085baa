package app.config

class JavascriptConfig constructor(
    /**
     * Returns true if the javascript is enabled. Default returns true
     */
    val isJavascriptEnabled: Boolean
) {

    override fun toString(): String {
        return "JavascriptConfig(isJavascriptEnabled=" + isJavascriptEnabled + ")"
    }

    companion object {
        fun createDefault(): JavascriptConfig {
            // JavaScript defaults to enabled; the flag cannot change after construction.
            return JavascriptConfig(true)
        }
    }
}
