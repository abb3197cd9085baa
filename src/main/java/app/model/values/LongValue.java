/*
 * Immutable holder for a single long fixed at construction.
 */
package app.model.values;

public final class LongValue {
    private final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
