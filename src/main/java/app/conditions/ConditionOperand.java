package app.conditions;

/**
 * An operand built by a rule from a value, the kind of value ("absolute") and the operator it is
 * for. Its value is also its argument. It orders by the text of its value.
 */
public class ConditionOperand<V> implements Operand<V>, Comparable<Operand<?>> {
    private final V value;
    private final String valueType;
    private final String operator;

    public ConditionOperand(V value, String valueType, String operator) {
        this.value = value;
        this.valueType = valueType;
        this.operator = operator;
    }

    @Override
    public V getArgument() {
        return value;
    }

    @Override
    public V getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public String getOperator() {
        return operator;
    }

    @Override
    public int compareTo(Operand<?> other) {
        return String.valueOf(value).compareTo(String.valueOf(other.getValue()));
    }
}
