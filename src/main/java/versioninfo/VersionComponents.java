/*
 * Factories for Firebase components that each add one LibraryVersion to the set collected by
 * set-of dependencies on LibraryVersion, such as UserAgentComponent's.
 */
package versioninfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class VersionComponents {
    public static Component<?> staticVersion(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Requires a Context from the container; the resolver computes the version string only when
     * the factory runs, not when this component is built.
     */
    public static Component<?> contextVersion(String libraryName, VersionResolver<Context> versionResolver) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> resolveVersion(libraryName, versionResolver, container)).build();
    }

    private static LibraryVersion resolveVersion(String libraryName, VersionResolver versionResolver, ComponentContainer container) {
        return LibraryVersion.create(libraryName, versionResolver.resolve(container.get(Context.class)));
    }

    public interface VersionResolver<T> {
        String resolve(T t);
    }
}
