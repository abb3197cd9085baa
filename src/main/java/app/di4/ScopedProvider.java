package app.di4;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    /**
     * This sentinel is distinct from null, so a null result is memoized too.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED; // "double-check" idiom to get the instance singleton
    private volatile Provider<T> delegate; // becomes null after instance is initialized

    private ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /** Returns a scoped provider that delegates to the given provider, or the provider itself if it is already scoped. */
    public static <P extends Provider<T>, T> Provider<T> of(P provider) {
        Preconditions.checkNotNull(provider);
        // ensures that we don't double memoize
        if (provider instanceof ScopedProvider<?>) {
            // The provider is already scoped; wrapping it again would add a second lock and cache.
            return provider;
        }
        return new ScopedProvider<T>(provider);
    }

    public static Object resolve(Object instance, Object provided) {
        // If a recursive get() already stored a value, a different result means a dependency
        // cycle.
        boolean memoized = instance != UNINITIALIZED;
        if (memoized && instance != provided) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + instance + " & " + provided + ". This is likely due "
                    + "to a circular dependency.");
        }
        return provided;
    }

    @Override
    public T get() {
        // Once initialized, the fast path is a single volatile read without locking.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) { // double-check
                    result = delegate.get();
                    instance = resolve(instance, result);
                    // The delegate is not needed anymore once the instance is stored.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
