/*
 * Holds an integer version range with an inclusive lower bound and an upper bound named as
 * exclusive. It supports nesting checks, printing and value equality. The factories fill the open
 * side with 0 or Int.MAX_VALUE.
 */
package app.version

import androidx.core.util.Preconditions
import java.util.regex.Pattern

class VersionRange(aAndroidMin: Int, aAndroidMaxExclusive: Int) {
    @JvmField
    val lower: Int =
        aAndroidMin

    @JvmField
    val upper: Int =
        aAndroidMaxExclusive

    /**
     * A range contains another when it spans it completely; for example, 5-10 contains 6-9 but not
     * 4-9, and null gives false.
     */
    operator fun contains(aOther: VersionRange?): Boolean {
        return (aOther != null && lower <= aOther.lower && aOther.upper <= upper)
    }

    public override fun toString(): String {
        // atLeast(21) prints as "21-".
        return String.format(null, "%s-%s", _formatBound(lower), _formatBound(upper))
    }

    companion object Factory {
        @JvmStatic
        fun atLeast(
            androidMin: Int
        ): VersionRange {
            // checkArgument throws an IllegalArgumentException when the condition is false.
            Preconditions.checkArgument(androidMin >= 0)
            return VersionRange(
                androidMin,
                Int.MAX_VALUE
            )
        }

        @JvmStatic
        fun atMost(androidMax: Int): VersionRange {
            Preconditions.checkArgument(androidMax > 0)
            return VersionRange(
                0,
                androidMax
            )
        }

        // Int.MAX_VALUE stands for an open bound and is printed as an empty string
        private fun _formatBound(aBound: Int): String {
            return if (aBound == Int.MAX_VALUE) "" else aBound.toString()
        }

        private val separatorPattern by lazy {
            Pattern.compile("[-/ ]")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VersionRange) return false

        if (lower != other.lower) return false
        if (upper != other.upper) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 * lower + upper, which uses the same two fields as equals.
        var result = lower
        result = 31 * result + upper
        return result
    }

}
