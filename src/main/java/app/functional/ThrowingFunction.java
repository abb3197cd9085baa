package app.functional;

/**
 * Single-argument function whose apply may throw any checked Exception.
 */
public interface ThrowingFunction<T, R> {
    R apply(T input) throws Exception;
}
