/*
 * Immutable holder for a single boolean fixed at construction.
 */
package app.model.values;

public final class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }
}
