/*
 * Finds the last value that a progression from start toward end with a nonzero step actually
 * reaches.
 */
package app.math;

public final class IntProgressionUtils {
    private static final int differenceMod(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        int n;
        if(step > 0) {
            // Example: start 1, end 9, step 3 gives differenceMod = mod(0 − 1, 3) = 2, so the
            // result is 9 − 2 = 7 (1, 4, 7).
            n = start >= end?end:end - differenceMod(end, start, step);
        } else {
            if(step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            n = start <= end?end:end + differenceMod(start, end, -step);
        }

        return n;
    }

    private static final int mod(int a, int b) {
        int remainder = a % b;
        return remainder >= 0?remainder:remainder + b;
    }
}
