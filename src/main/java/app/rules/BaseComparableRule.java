/*
 * Provides equality through compareTo and a check that an operand's argument is set.
 */
package app.rules;

import app.conditions.Operand;

public abstract class BaseComparableRule<T extends Operand<T> & Comparable<T>> {

    public boolean isEqualTo(final T t, final T t1) {
        return t.compareTo(t1) == 0;
    }

    public boolean hasNonNullValue(final T fact) {
        return fact.getArgument() != null;
    }
}
