package app.rules;

import app.conditions.Operand;

public class ComparisonRule<T extends Comparable<T> & Operand<Double>> extends BaseComparableRule  {

    /*
     * True if from equals until, or from is greater than until and less than t1.
     */
    public boolean isBetween(
    		final T from, final T until, final T t1) {
        // Arguments are (value, lower, upper), with lower inclusive and upper exclusive, so with
        // bounds 3 and 5, 3 matches and 5 does not.
        boolean comparable = isEqualTo(from, until) || (isGreaterThan(from, until)
                && isLessThan(from, t1));
        return comparable;
    }

    public boolean isGreaterThan(final T t, final T t1) {
        final int comparisonResult = t.compareTo(t1);
        final boolean isGreaterThan = comparisonResult > 0;
        return isGreaterThan;
    }

    public boolean isLessThan(final T t, final T t1) {
        final int comparisonResult = t.compareTo(t1);
        final boolean isLessThan = comparisonResult < 0;
        return isLessThan;
    }
}
