package math;

import java.math.RoundingMode;

/** Math utility methods of {@code int} type */
public final class IntMath {

  /**
   * Returns the base-2 logarithm of {@code x}, rounded according to the specified rounding mode.
   */
  public static int log2(int x, RoundingMode mode) {
    // x must be positive; zero or a negative value is rejected before any bit counting.
    DrmUtils.checkPositive("x", x);
    switch (mode) {
      case UNNECESSARY:
        DrmUtils.checkRoundingUnnecessary(isPowerOfTwo(x));
        // fall through
      case DOWN:
      case FLOOR:
        // This is the index of the highest set bit; for x = 8, 31 - 28 = 3.
        return (31 - Integer.numberOfLeadingZeros(x));

      case UP:
      case CEILING:
        // Subtracting one keeps exact powers of two from rounding up; x = 5 gives 32 - 29 = 3, and
        // x = 1 gives 0.
        return (32 - Integer.numberOfLeadingZeros(x - 1));

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
        int leadingZeros = Integer.numberOfLeadingZeros(x);
        // floor(sqrt(2) * 2^(31 - leadingZeros)), the rounding threshold for this power of two
        int cmp = 0xB504F333 >>> leadingZeros;
        int logFloor = (31 - leadingZeros);
        // Adds one only when x is above the threshold.
        return logFloor + signBit(cmp, x);

      default:
        throw new AssertionError();
    }
  }

  /**
   * Returns {@code true} if {@code x} represents a power of two.
   *
   * <p>This differs from {@code Integer.bitCount(x) == 1}, because {@code
   * Integer.bitCount(Integer.MIN_VALUE)} is {@code 1}, but {@link Integer#MIN_VALUE} is not a power
   * of two.
   */
  public static boolean isPowerOfTwo(int x) {
    // x > 0 excludes both zero and MIN_VALUE.
    return x > 0 & (x & (x - 1)) == 0;
  }

  /** Returns the sign bit of the int difference {@code x - y}: 1 if it is negative, 0 otherwise. */
  static int signBit(int x, int y) {
    return (x - y) >>> (Integer.SIZE - 1);
  }
}
