package versioninfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The libraries registered for the process as a whole, beside the ones the components supply.
 * getLibraries hands out a copy, so a reader never sees the set change under it.
 */
public final class LibraryRegistry {

    private static volatile LibraryRegistry instance;

    private final Set<LibraryVersion> libraries = new HashSet<>();

    private LibraryRegistry() {
    }

    public static LibraryRegistry getInstance() {
        LibraryRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new LibraryRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    public Set<LibraryVersion> getLibraries() {
        synchronized (libraries) {
            return Collections.unmodifiableSet(new HashSet<>(libraries));
        }
    }
}
