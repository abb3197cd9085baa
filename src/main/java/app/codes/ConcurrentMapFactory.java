/*
 * Creates a ConcurrentHashMap with the given initial capacity and returns it as a plain Map.
 */
package app.codes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ConcurrentMapFactory {
    @NotNull
    public static final <K, V> Map<K, V> newConcurrentMap(int capacity) {
        return new ConcurrentHashMap<>(capacity);
    }
}
