package app.functional;

/**
 * Boolean test on one value that may throw any checked Exception.
 */
public interface ThrowingPredicate<T> {
    boolean test(T value) throws Exception;
}
