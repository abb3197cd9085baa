/*
 * Immutable pair of an int and a boolean. The constructor takes the number first and the flag
 * second, the reverse of the field order.
 */
package app.model.values;

public final class IntBooleanPair {
    private final boolean flag;
    private final int number;

    public IntBooleanPair(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final int getNumber() {
        return this.number;
    }
}
