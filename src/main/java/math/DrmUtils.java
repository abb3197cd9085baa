/*
 * Static argument checks that throw when a check fails; the class cannot be instantiated.
 */
package math;

/** Argument checks of the math helpers. */
final class DrmUtils {
  private DrmUtils() {
  }

  /**
   * Returns x so the call can be nested inline; x = 0 fails with "role (0) must be > 0".
   */
  static int checkPositive(String role, int x) {
    if (x <= 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
    }
    return x;
  }

  static void checkRoundingUnnecessary(boolean condition) {
    if (!condition) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }
}
