package dagger.android;

import com.google.errorprone.annotations.DoNotMock;

/** Injects members into an instance of {@code T}. */
@DoNotMock(
    "Faked versions of AndroidInjector are much clearer than a mock. See https://google.github.io/dagger/testing"
)
public interface AndroidInjector<T> {

    /** Injects members into {@code instance}. */
    void inject(T instance);

    /** Creates instances of {@link AndroidInjector} for a particular instance type. */
    @DoNotMock
    interface b_2<T> {
        /**
         * Called with the instance whose members the returned injector fills.
         */
        AndroidInjector<T> create(T instance);
    }

    /**
     * Prepares an {@link AndroidInjector} with its required seed instance when a new
     * instance is required.
     */
    @DoNotMock
    abstract class a_3<T> implements b_2<T> {

        /**
         * Seed the new {@link AndroidInjector} instance with its associated type instance. Use
         * {@link #build()} to obtain a newly created instance.
         */
        public abstract void seedInstance(T instance);

        /** Returns a new {@link AndroidInjector} from the seed instance set. */
        public abstract AndroidInjector<T> build();

        @Override
        public final AndroidInjector<T> create(T instance) {
            // Seeding must come before build(). create is final, so subclasses cannot reorder
            // these steps.
            seedInstance(instance);
            return build();
        }
    }
}
