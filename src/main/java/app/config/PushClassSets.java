/*
 * Holds two read-only class sets, tracked and excluded, both created empty; each static getter
 * returns its shared instance, so callers see no classes in either set.
 */
package app.config;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class PushClassSets {
    @NotNull
    private static final Set<Class<?>> trackedClasses = SetsKt.emptySet();

    @NotNull
    private static final Set<Class<?>> excludedClasses = SetsKt.emptySet();

    @NotNull
    public static final Set<Class<?>> getTrackedClasses() {
        return trackedClasses;
    }

    @NotNull
    public static final Set<Class<?>> getExcludedClasses() {
        return excludedClasses;
    }

}
