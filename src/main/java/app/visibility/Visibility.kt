package app.visibility

/**
 * The visibility states, each identified by an integer value.
 *
 * @property value   The unique integer that identifies the visibility state.
 */
enum class Visibility(val value: Int) {
    UNKNOWN(-1),
    VISIBLE(1),
    INVISIBLE(2);

    companion object {
        /**
         * Cached once, because values() allocates a new array on every call.
         */
        private val VALUES = values()

        /** Finds the [Visibility] representation of the input [value], or returns `null` if none
         * is found.
         */
        fun fromValue(value: Int): Visibility? {
            // Linear scan over three entries; an unmatched value yields null, never UNKNOWN.
            for (mode in VALUES) {
                if (mode.value == value)
                    return mode
            }
            return null
        }
    }
}
