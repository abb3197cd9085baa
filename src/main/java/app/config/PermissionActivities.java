/*
 * Holds a fixed, read-only set with a single activity class name, which the static getter returns
 * as the same instance on every call.
 */
package app.config;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class PermissionActivities {
    @NotNull
    private static final Set<String> permissionActivityNames = SetsKt.setOf("com.moengage.pushbase.internal.activity.PermissionActivity");

    public static final Set<String> getPermissionActivityNames() {
        return permissionActivityNames;
    }
}
