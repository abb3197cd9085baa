package app.rules;

import app.conditions.Operand;

public class StringRule<T extends Comparable<T> & Operand<String>> extends 
        BaseComparableRule {

    /**
     * @param t
     *            fact holding the argument
     * @param t1
     *            fact holding the expected value
     * @return true if the argument contains the expected value
     **/
    public boolean contains2(final T t, final T t1) {
        final String argument = t.getArgument();
        // The expected text is read from t1's value, not its argument.
        final String expectedValue = t1.getValue();
        // The match is case-sensitive, an empty expected value always matches, and a null argument
        // or value throws NullPointerException.
        return argument.contains(expectedValue);

    }

    /**
     * @param ts
     *            fact holding the argument
     * @param ts1
     *            fact holding the expected value
     * @return true if the argument starts with the expected value
     */
    public boolean startsWith2(final T ts, final T ts1) {
        final String argument = ts.getArgument();
        final String expectedValue = ts1.getValue();
        // Same null and empty-value rules as contains2.
        return argument.startsWith(expectedValue);
    }

    /**
     * @param ts
     *            fact holding the argument
     * @param ts1
     *            fact holding the expected value
     * @return true if the argument ends with the expected value
     */
    public boolean endsWith2(final T ts, final T ts1) {
        final String argument = ts.getArgument();
        final String expectedValue = ts1.getValue();
        // Same null and empty-value rules as contains2.
        return argument.endsWith(expectedValue);
    }
}
