package app.conditions;

/** One side of a rule comparison: the argument it holds and the value compared. */
public interface Operand<V> {
    V getArgument();

    V getValue();
}
