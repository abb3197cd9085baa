package app.rules;

import app.conditions.Operand;

public class ComparisonRule<T extends Comparable<T> & Operand<Double>> extends BaseComparableRule  {

    /*
     * True if value equals lower, or value is greater than lower and less than upper.
     */
    public boolean isBetween(
    		final T value, final T lower, final T upper) {
        // Arguments are (value, lower, upper), with lower inclusive and upper exclusive, so with
        // bounds 3 and 5, 3 matches and 5 does not.
        return isEqualTo(value, lower) || (isGreaterThan(value, lower)
                && isLessThan(value, upper));
    }

    public boolean isGreaterThan(final T t, final T t1) {
        final int comparisonResult = t.compareTo(t1);
        return comparisonResult > 0;
    }

    public boolean isLessThan(final T t, final T t1) {
        final int comparisonResult = t.compareTo(t1);
        return comparisonResult < 0;
    }
}
