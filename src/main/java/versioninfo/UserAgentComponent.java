/*
 * Supplies a Firebase component whose UserAgentProvider reports library name/version pairs. Pairs
 * from the container's LibraryVersion set are joined once, at construction, into a fixed base
 * string; each userAgent call then appends whatever LibraryRegistry holds at that moment, so later
 * registrations appear without rebuilding.
 */
package versioninfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentComponent implements UserAgentProvider {
    private final String baseUserAgent;
    private final LibraryRegistry libraryRegistry;

    UserAgentComponent(Set<LibraryVersion> set, LibraryRegistry libraryRegistry) {
        this.baseUserAgent = joinLibraries(set);
        this.libraryRegistry = libraryRegistry;
    }

    public static Component<UserAgentProvider> component() {
        return Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> createComponent(container)).build();
    }

    private static UserAgentProvider createComponent(ComponentContainer container) {
        return new UserAgentComponent(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
    }

    /**
     * Emits space-separated name/version tokens in the set's iteration order: libraries a and b at
     * versions 1 and 2 give "a/1 b/2", and an empty set gives an empty string.
     */
    private static String joinLibraries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String userAgent() {
        // With base "a/1 b/2" and registry entry c/3 the result is "a/1 b/2 c/3"; an empty
        // registry returns the base unchanged.
        if (this.libraryRegistry.getLibraries().isEmpty()) {
            return this.baseUserAgent;
        }
        return this.baseUserAgent + " " + joinLibraries(this.libraryRegistry.getLibraries());
    }
}
