package app.functional;

/**
 * Single-argument action whose accept may throw any checked Exception.
 */
public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
